// Stands in for androidx.core.graphics.PathParser.createPathFromPathData under the invented name
// drawing.PathParsing (parse): an SVG path-data string made into an android.graphics.Path; a string
// that is not path data throws, as the real parser does.
package drawing;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

public final class PathParsing {
    private PathParsing() {
    }

    public static Path parse(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }
}
