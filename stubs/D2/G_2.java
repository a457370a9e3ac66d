// Stands in for Media3's ExoPlayer as the session services see it under the short name D2.G_2:
// a player that forwards to the session's player.
package D2;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

public class G_2 extends ForwardingPlayer {
    public G_2(Player player) {
        super(player);
    }
}
