/*
 * Binds the glyph service: on connect it resolves the binder to a d6.c_2 service, stores it in the
 * holder's e field and, when the holder's f field holds a SessionHolder, runs that session's e and
 * c calls, sets GlyphController.connected and invokes any queued pending update, logging a throw
 * instead of propagating it. On disconnect it clears e and, only with a session attached, sets
 * connected back to false.
 */
package app.glyph2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import app.overlay.GlyphController;
import app.session.SessionHolder;
import app.text2.Strings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GlyphServiceConnection implements ServiceConnection {
   public final C3.b_2 holder;

   public GlyphServiceConnection(C3.b_2 holder) {
      this.holder = holder;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      Log.d("GlyphManager", "Service connected");
      C3.b_2 manager = this.holder;
      int flag = d6.b_2.c;
      Object result = null;
      d6.c_2 service;
      if (binder == null) {
         service = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.nothing.thirdparty.IGlyphService");
         // A local interface is used as is only when it is a d6.c_2; any other result, including
         // null for a binder from another process, takes the else branch.
         if (localInterface != null && localInterface instanceof d6.c_2) {
            service = (d6.c_2) localInterface;
         } else {
            // Wrap the remote binder in a proxy.
            d6.a_2 proxy = new d6.a_2();
            service = proxy;
            proxy.c = binder;
         }
      }

      manager.e = service;
      SessionHolder callback = (SessionHolder) this.holder.f;
      if (callback != null) {
         C3.b_2 sessionManager = (C3.b_2) callback.manager;
         // The two session calls, the connected flag and the pending update run in this order, so
         // a throw in either call skips setting connected and skips the update.
         try {
            sessionManager.e(GlyphController.deviceCode);
            sessionManager.c();
            GlyphController.connected = true;
            Function0 pendingUpdate = GlyphController.pendingUpdate;
            if (pendingUpdate != null) {
               pendingUpdate.invoke();
               result = Unit.INSTANCE;
            }
         } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
         }

         Throwable error = i7.m_2.a(result);
         if (error != null) {
            Strings.w("session: ", error.getMessage(), "Glyph");
         }
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      Log.d("GlyphManager", "Service disconnected");
      C3.b_2 manager = this.holder;
      manager.e = null;
      SessionHolder callback = (SessionHolder) manager.f;
      if (callback != null) {
         GlyphController.connected = false;
      }

   }
}
