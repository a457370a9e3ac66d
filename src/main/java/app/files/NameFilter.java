package app.files;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File-name filters chosen by kind: kind 4 keeps the dictation queue's recordings, the ".wav"
 * files.
 */
public final class NameFilter implements FilenameFilter {
    public final int kind;

    public NameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 4:
            default:
                return name.endsWith(".wav");
        }
    }
}
