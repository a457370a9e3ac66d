/*
 * Turns a tap position on an audiobook text layout into a seek. It finds the tapped character,
 * walks the words of the given range adding up their lengths, and passes the start time of the
 * word covering that character to $onSeek.
 */
package app.reader;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextLayoutResult;

import global.tar.greatsage.data.AudioWord;
import global.tar.greatsage.data.LibraryAudiobook;

public final class WordSeekListener implements Function1 {
    public final LibraryAudiobook $audiobook;
    /**
     * While this holds null, the tap is ignored.
     */
    public final MutableState<TextLayoutResult> $textLayout$delegate;
    public final int $wordRange$end;
    public final int $wordRange$start;
    public final Function1 $onSeek;

    public WordSeekListener(int i, int i2, LibraryAudiobook libraryAudiobook, Function1 function1, MutableState<TextLayoutResult> mutableState) {
        this.$wordRange$start = i;
        this.$wordRange$end = i2;
        this.$audiobook = libraryAudiobook;
        this.$onSeek = function1;
        this.$textLayout$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        long offset = F0.c_2.unbox(obj);
        TextLayoutResult textLayoutResult = (TextLayoutResult) this.$textLayout$delegate.getValue();
        
        if (textLayoutResult != null) {
            int characterIndex = compat.compose.TextLayouts.offsetForPosition(textLayoutResult, offset);
            int wordStart = this.$wordRange$start;
            
            // A range whose start is past its end calls nothing.
            if (wordStart <= this.$wordRange$end) {
                int charCount = 0;
                while (true) {
                    int wordLength = ((AudioWord) this.$audiobook.getWords().get(wordStart)).getWord().length();
                    
                    // For example, with the words 'the' and 'cat' and a tap at character 5, the
                    // first test 5 <= 3 fails, charCount becomes 4, and 5 <= 7 seeks to 'cat'. A
                    // tap on a separator goes to the word before it.
                    if (characterIndex <= charCount + wordLength) {
                       this.$onSeek.invoke(((AudioWord) this.$audiobook.getWords().get(wordStart)).getStartMs());
                       break; 
                    }
                    
                    // words are separated by a single character
                    charCount += wordLength + 1;
                    
                    // A character past the last word of the range ends the loop without a seek.
                    if (wordStart == this.$wordRange$end) {
                        break;
                    }
                    wordStart++;
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
