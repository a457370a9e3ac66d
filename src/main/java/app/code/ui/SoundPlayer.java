/*
 * Plays short UI sounds through one shared SoundPool, which is created lazily on the first play
 * and reused afterwards. play returns early while the sounds setting is off, so the pool is never
 * built as long as sounds stay disabled.
 */
package app.code.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;


public final class SoundPlayer {
  public static final SoundPlayer INSTANCE = new SoundPlayer();
  public static final HashMap soundIds = new HashMap();
  public static SoundPool soundPool;

  public static void play(Context context, SoundEvent kind) {
    Intrinsics.checkNotNullParameter(context, "ctx");
    LookSettings.INSTANCE.getClass();
    if (!(Boolean) LookSettings.INSTANCE.getSoundsEnabled().getValue()) {
      return;
    }
    Object _previous = loadSoundPool(context);
    Integer num = (Integer) soundIds.get(kind);
    // An event with no stored id plays nothing.
    if (num != null) {
      int tap = num.intValue();
      // SEND plays at 0.8 on both channels and every other event at 0.65, with priority 1, no
      // looping and normal rate.
      float _assert = kind == SoundEvent.SEND ? 0.8F : 0.65F;
      SoundPool soundPool = (SoundPool) _previous;
      soundPool.play(tap, _assert, _assert, 1, 0, 1.0F);
    }
  }

  public static SoundPool loadSoundPool(Context _loop) {
    SoundPool _source = soundPool;
    if (_source != null) {
      return _source;
    } else {
      AudioAttributes _element = new AudioAttributes.Builder()
              .setUsage(13)
              .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
              .build();
      // At most three samples can sound at once.
      SoundPool curThis = new SoundPool.Builder()
              .setMaxStreams(3)
              .setAudioAttributes(_element)
              .build();
      // Every SoundEvent entry is loaded with the application context, and its id is stored in
      // soundIds under that event.
      for (SoundEvent s : (Iterable<SoundEvent>) SoundEvent.entries) {
        soundIds.put(s, curThis.load(_loop.getApplicationContext(), s.soundRes, 1));
      }

      soundPool = curThis;
      Intrinsics.checkNotNull(curThis);
      return curThis;
    }
  }
}
