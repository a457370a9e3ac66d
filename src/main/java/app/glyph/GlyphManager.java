/*
 * Wraps a bound glyph service. registerDevice stores the device model and registers with a key
 * read from the context. turnOn and turnOff send binder transactions, buildGlyphFrame sizes a
 * frame by model, and dispatchEvent hands events to the callback through the executor held in
 * context. turnOn and turnOff do nothing until registration has succeeded, and they throw while
 * service is unset. Therefore service must be assigned and registerDevice called first.
 */
package app.glyph;

import app.ui.screens2.GlyphException;


import app.glyphservice.GlyphServiceStub;
import app.glyphservice.GlyphServiceProxy;

import app.glyph2.GlyphMetadata;
import app.glyph2.GlyphSizes;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class GlyphManager {
    public static GlyphManager instance;
    /**
     * Must be an EventListener, because openAssetStream and the kind 0 dispatch cast it to one.
     */
    public Object callback;
    // Used both as the Context and as the Executor
    public Object context;
    /**
     * Cast to GlyphServiceProxy in every call, so the value must be a proxy and not only a stub.
     */
    public Object service;
    public boolean registered;
    public String deviceModel;
    /**
     * A Future that turnOff cancels, with interruption, before it sends its transaction.
     */
    public Object pendingTask;
    public Object extraState;
    public Object extraData;

    public void turnOff() throws GlyphException {
        if (!this.registered) {
            Log.d("GlyphManager", "Non registed");
            return;
        }
        GlyphServiceStub stub = (GlyphServiceStub) this.service;
        if (stub == null) {
            throw new GlyphException("Please use it after service connected.", 4);
        }
        try {
            Future future = (Future) this.pendingTask;
            if (future != null) {
                future.cancel(true);
            }
            GlyphServiceProxy proxy = (GlyphServiceProxy) stub;
            // Parcels come from a shared pool and are recycled in finally even when transact
            // throws. readException rethrows any exception that the remote side reported.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.nothing.thirdparty.IGlyphService");
                proxy.remote.transact(3, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException e) {
            Log.d("GlyphManager", String.valueOf(e.getMessage()));
        }
    }

    public void turnOn() throws GlyphException {
        if (!this.registered) {
            Log.d("GlyphManager", "Non registed");
            return;
        }
        GlyphServiceStub stub = (GlyphServiceStub) this.service;
        if (stub == null) {
            throw new GlyphException("Please use it after service connected.", 4);
        }
        try {
            GlyphServiceProxy proxy = (GlyphServiceProxy) stub;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.nothing.thirdparty.IGlyphService");
                proxy.remote.transact(2, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException e) {
            Log.d("GlyphManager", String.valueOf(e.getMessage()));
        }
    }

    public FileInputStream openAssetStream(AssetManager assetManager, String assetPath) throws IOException {
        FileInputStream inputStream = null;
        try {
            inputStream = assetManager.openFd(assetPath).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // openFd cannot open assets stored compressed in the package. That case alone notifies
            // the callback through onReset, and every FileNotFoundException returns null.
            if (message != null && message.contains("compressed")) {
                ((EventListener) this.callback).onReset();
            }
        }
        return inputStream;
    }

    public void registerDevice(String model) {
        try {
            this.deviceModel = model;
            Context context = (Context) this.context;
            String key = GlyphMetadata.readNothingKey(context);
            // If service is null, the NullPointerException lands in the generic catch and
            // registered keeps its previous value, but deviceModel is already stored.
            this.registered = ((GlyphServiceProxy) this.service).register(key, model);
        } catch (RemoteException e) {
            Log.e("GlyphManager", String.valueOf(e.getMessage()));
        } catch (Exception e) {
            Log.e("GlyphManager", e.getMessage(), e);
        }
        Log.w("GlyphManager", "You are targeting " + model + " as your device.");
    }

    public A8.a_2 buildGlyphFrame() {
        String model = this.deviceModel;
        // Only deviceModel is checked, so a frame is built even when registration failed.
        if (model == null) {
            return null;
        }
        A8.a_2 frame = new A8.a_2((char) 0, 10);
        int defaultSize = GlyphMetadata.defaultValue;
        int deviceSize = GlyphSizes.largeSize;
        int arraySize;
        // Exact matches are tested before contains matches. For example, "A069P" gets smallSize,
        // while "A069X" reaches the contains branch and gets 6. Unknown models also get 6.
        if ("A063".equals(model)) {
            arraySize = 15;
        } else if ("A065".equals(model) || "AIN065".equals(model)) {
            arraySize = 33;
        } else if ("A142".equals(model) || "A142P".equals(model)) {
            arraySize = 26;
        } else if (model.contains("A059")) {
            arraySize = 36;
        } else if ("A142P".equals(model)) {
            arraySize = 26;
        } else if (model.contains("A024")) {
            arraySize = deviceSize;
        } else if ("A069P".equals(model)) {
            arraySize = GlyphSizes.smallSize;
        } else if (model.contains("A069")) {
            arraySize = 6;
        } else if (model.contains("A009P")) {
            arraySize = 4;
        } else {
            arraySize = 6;
        }
        // A new Integer array holds only nulls, so the list starts with arraySize null slots, for
        // example 33 for "A065". Copying it into an ArrayList makes the list resizable.
        Integer[] elements = new Integer[arraySize];
        List elementList = Arrays.asList(elements);
        frame.elements = new ArrayList(elementList);
        return frame;
    }

    public void dispatchEvent(int eventId, Serializable eventData) {
        // Runs on the context executor rather than on the caller's thread. Kind 0 makes the
        // runnable call callback.onEvent with the same id and data.
        DispatchRunnable task = new DispatchRunnable(this, eventId, eventData, 0);
        ((Executor) this.context).execute(task);
    }
}
