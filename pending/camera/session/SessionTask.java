/*
 * Holds one mode number and two untyped references whose meaning depends on which interface method
 * is called, so each caller must build it with the objects that method casts to. As a future
 * transform it turns a capture result into a batch of capture requests, optionally reusing an
 * image buffered by the Zsl control, submits them together and returns one combined future. As a
 * controller task it converts legacy queue-item metadata into a playlist item and adds it to the
 * session. As a value provider it schedules an upload, and as a listener event it writes a reason
 * and two positions.
 */
package camera.session;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.glance.appwidget.protobuf.a0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.base.Buffers;

import camera2.CaptureSession;
import camera2.ZslControl;
import camera2.ZslSessionState;

import capture.CaptureBuilder;
import capture.CaptureInfo;
import capture.ImageHandle;
import capture.MutableOptions;
import capture.OptionConfigBuilder;

import collect.ArrayFixedList;
import collect.FixedCollection;
import collect.FixedList;

import app.ui.screens.MediaMetadataHolder;

import concurrent.AsyncValue;
import concurrent.ListenerTask;
import concurrent.UnconfinedDispatcher;

import config.RequestConfig;

import executor.DirectExecutors;

import futureadapter.AsyncResult;

import futures.FutureTransform;
import futures.ResultList;

import app.callback.ValueProvider;

import imageinfo.ImageHolder;

import media.ArtworkResolver;
import media.AudioDataSourceFactory;
import media.AudioMediaItemProvider;
import media.AudioMediaSourceFactory;
import media.AudioMetadataBuilder;
import media.ItemMetadata;
import media.ListLoader;
import media.ParcelValue;
import media.ParcelWriter;
import media.PlaylistItem;

import mediasession.ControllerEntry;
import mediasession.ControllerHandle;
import mediasession.ControllerKey;
import mediasession.ControllerTask;
import mediasession.Conversions;
import mediasession.LegacySessionStub;

import pipeline.SessionResultTask;

import quirks.ExposureState;

import request.Builder;

import support.ImageDetails;
import support.QueuedImage;

import transport.TransportKey;

import upload.UploadRunner;

import util.ListenerEvent;
import util.LogUtil;

/**
 * Shared task object; the role it plays depends on the constructor that created it.
 */
public final class SessionTask implements ListenerEvent, ValueProvider, FutureTransform, ControllerTask {
    /**
     * Role-specific object: a CaptureSession, LegacySessionStub, UploadRunner or old ParcelValue,
     * depending on which method is used.
     */
    public final Object target;
    /**
     * Second role-specific object: the ArrayList of CaptureInfo, the metadata holder, the
     * TransportKey or the new ParcelValue.
     */
    public final Object data;
    /**
     * Read by every method: it gates the exposure option in apply, goes to the completion handler
     * in addQueueItem, is offset by one in get and is written as the reason in invoke.
     */
    public final int mode;

    public SessionTask(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    public SessionTask(int mode, ParcelValue oldValue, ParcelValue newValue) {
        this.mode = mode;
        this.target = oldValue;
        this.data = newValue;
    }

    public SessionTask(ControllerKey key, int mode, ControllerEntry controller) {
        this.mode = mode;
        this.target = key;
        this.data = controller;
    }

    /**
     * Expects a TotalCaptureResult input, a CaptureSession target and an ArrayList of CaptureInfo
     * as data. One builder, one result future and one built config are made per entry in list
     * order, so futures and submitted configs line up index by index; an empty list submits an
     * empty batch.
     */
    @Override
    public AsyncValue apply(Object input) {
        TotalCaptureResult result = (TotalCaptureResult) input;
        CaptureSession session = (CaptureSession) target;
        ArrayList futures = new ArrayList();
        ArrayList configs = new ArrayList();
        Iterator iterator = ((ArrayList) data).iterator();
        while (iterator.hasNext()) {
            CaptureInfo captureInfo = (CaptureInfo) iterator.next();
            CaptureBuilder builder = new CaptureBuilder(captureInfo);
            int templateType = captureInfo.templateType;
            ImageHandle imageProxy = null;
            // Labelled block: a failed queueInputImage jumps out with imageProxy still null, so
            // that request falls back to the template choice below.
            zslEnqueue:
            if (templateType == 5) {
                ZslControl zslControl = session.control.zslControl;
                boolean closed = zslControl.closed;
                boolean disposed = zslControl.disabled;
                if (!closed && !disposed) {
                    QueuedImage proxy;
                    try {
                        // An empty ring buffer throws NoSuchElementException, which is treated the
                        // same as having no image.
                        proxy = (QueuedImage) zslControl.ringBuffer.dequeue();
                    } catch (NoSuchElementException e) {
                        a0_2.p0("ZslControlImpl", "dequeueImageFromBuffer no such element");
                        proxy = null;
                    }

                    if (proxy != null) {
                        ZslControl zslControl2 = session.control.zslControl;
                        zslControl2.getClass();
                        Image img = proxy.getImage();
                        ImageWriter writer = zslControl2.imageWriter;
                        // With no writer or no image nothing is queued and imageProxy stays null.
                        if (writer != null && img != null) {
                            try {
                                writer.queueInputImage(img);
                            } catch (IllegalStateException e) {
                                String message = "enqueueImageToImageWriter throws IllegalStateException = " + e.getMessage();
                                a0_2.p0("ZslControlImpl", message);
                                break zslEnqueue;
                            }
                            ImageDetails tag = proxy.getDetails();
                            // The result is taken only from ImageHolder details; any other detail
                            // type leaves imageProxy null even though the image was already
                            // queued.
                            if (tag instanceof ImageHolder) {
                                imageProxy = ((ImageHolder) tag).result;
                            }
                        }
                    }
                }
            }

            if (imageProxy != null) {
                builder.captureResult = imageProxy;
            } else {
                // Template choice, traced: with session.template 3 on a non-legacy device every
                // request gets 4; otherwise type 1 gets -1 and keeps its template, while type -1,
                // or type 5 whose image was not reused, gets 2.
                int newTemplate;
                int oneShot = session.template;
                if (oneShot == 3 && !session.legacyDevice) {
                    newTemplate = 4;
                } else if (templateType != -1 && templateType != 5) {
                    newTemplate = -1;
                } else {
                    newTemplate = 2;
                }
                if (newTemplate != -1) {
                    builder.templateType = newTemplate;
                }
            }

            ExposureState exposure = session.exposureState;
            // The auto-exposure mode option with value 3 is added only in mode 0, with the
            // exposure quirk on and a precapture started; otherwise options stay as built.
            if (exposure.quirkEnabled && mode == 0 && exposure.precaptureStarted) {
                MutableOptions options = MutableOptions.create();
                CaptureRequest.Key<Integer> aeMode = CaptureRequest.CONTROL_AE_MODE;
                options.insert(RequestConfig.optionFor(aeMode), 3);

                RequestConfig dummy = new RequestConfig(OptionConfigBuilder.from(options), 1);
                builder.addOptions(dummy);
            }

            SessionResultTask lambdaObj = new SessionResultTask(session, builder);
            futures.add(AsyncResult.create(lambdaObj));
            configs.add(builder.build());
        }

        ZslSessionState zsl = session.control;
        // All configs go to the session control in one call after the loop, so nothing is sent
        // until every entry is processed.
        zsl.submitRequests(configs);

        List all = new ArrayList(futures);
        return new ResultList(all, true, DirectExecutors.getInstance());
    }

    @Override
    public void addQueueItem(ControllerHandle controllerInfo) {
        LegacySessionStub stub = (LegacySessionStub) target;
        stub.getClass();
        MediaMetadataHolder meta = (MediaMetadataHolder) data;
        String mediaId = "";
        // TextUtils.isEmpty covers both null and empty ids, so such items are only logged and
        // never added.
        if (TextUtils.isEmpty(meta.mediaId)) {
            LogUtil.warn("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }
        int version = Conversions.version;
        AudioDataSourceFactory dataSourceFactory = new AudioDataSourceFactory();
        FixedCollection mimeTypes = FixedList.EMPTY;
        ArrayFixedList drmConfig = ArrayFixedList.EMPTY;
        Collections.emptyList();
        AudioMediaSourceFactory sourceFactory = new AudioMediaSourceFactory();
        AudioMediaItemProvider mediaItemProvider = AudioMediaItemProvider.EMPTY;

        String itemId = meta.mediaId;
        if (itemId == null) itemId = mediaId;

        Builder identityBuilder = new Builder(13, false);
        identityBuilder.mediaUri = meta.mediaUri;
        AudioMediaItemProvider itemProvider = new AudioMediaItemProvider(identityBuilder);

        AudioMetadataBuilder metadataBuilder = new AudioMetadataBuilder();
        metadataBuilder.subtitle = meta.subtitle;
        metadataBuilder.description = meta.description;
        metadataBuilder.artworkUri = meta.iconUri;
        metadataBuilder.userRating = Conversions.toRating(null);

        byte[] iconBytes = null;
        Bitmap bitmap = meta.iconBitmap;
        if (bitmap != null) {
            try (ByteArrayOutputStream pair = new ByteArrayOutputStream()) {
                // PNG is lossless, so the quality argument 0 is ignored; if the stream fails the
                // artwork data is set to null.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, pair);
                iconBytes = pair.toByteArray();
            } catch (IOException e) {
                LogUtil.error("LegacyConversions", "Failed to convert iconBitmap to artworkData", e);
                iconBytes = null;
            }
            metadataBuilder.setArtworkData(iconBytes, 3);
        }

        Bundle extrasCopy = null;
        Bundle rawExtras = meta.extras;
        if (rawExtras != null) {
            // The copy means the keys removed below are stripped only here, not from the holder's
            // own bundle.
            extrasCopy = new Bundle(rawExtras);
        }

        int folderType = 0;
        // Folder type values 1 to 6 are kept; 0 or any other value, such as 7, maps to 0. The key
        // is then removed so it is not repeated in the item extras.
        if (extrasCopy != null && extrasCopy.containsKey("android.media.extra.BT_FOLDER_TYPE")) {
            long bt = extrasCopy.getLong("android.media.extra.BT_FOLDER_TYPE");
            if (bt != 0L) {
                if (bt == 1L) {
                    folderType = 1;
                } else if (bt == 2L) {
                    folderType = 2;
                } else if (bt != 3L) {
                    if (bt == 4L) {
                        folderType = 4;
                    } else if (bt == 5L) {
                        folderType = 5;
                    } else if (bt == 6L) {
                        folderType = 6;
                    }
                } else {
                    folderType = 3;
                }
            }

            metadataBuilder.folderType = folderType;

            extrasCopy.remove("android.media.extra.BT_FOLDER_TYPE");
        }
        metadataBuilder.isPlayable = Boolean.TRUE;
        if (extrasCopy != null && extrasCopy.containsKey("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT")) {
            long l = extrasCopy.getLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
            metadataBuilder.mediaType = (int) l;
            extrasCopy.remove("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
        }
        CharSequence title = meta.title;
        // When the stored title key is present its value becomes the title, and the holder's own
        // title becomes the display title.
        if (extrasCopy != null && extrasCopy.containsKey("androidx.media3.mediadescriptioncompat.title")) {
            CharSequence storedTitle = extrasCopy.getCharSequence("androidx.media3.mediadescriptioncompat.title");
            metadataBuilder.title = storedTitle;
            metadataBuilder.displayTitle = title;
            extrasCopy.remove("androidx.media3.mediadescriptioncompat.title");
        } else {
            metadataBuilder.title = title;
        }
        // Extras are set only if keys remain after removal; an emptied copy is dropped.
        if (extrasCopy != null && !extrasCopy.isEmpty()) {
            metadataBuilder.extras = extrasCopy;
        }
        metadataBuilder.isBrowsable = Boolean.FALSE;
        ItemMetadata mediaMetadata = new ItemMetadata(metadataBuilder);
        ArtworkResolver dataSourceResolver = new ArtworkResolver(dataSourceFactory);
        ListLoader mediaSourceResolver = new ListLoader(sourceFactory);
        PlaylistItem mediaItem = new PlaylistItem(itemId, dataSourceResolver, null,
                mediaSourceResolver, mediaMetadata, itemProvider);

        ArrayFixedList singleList = FixedList.of(mediaItem);
        AsyncValue future = stub.sessionImpl.addMediaItems(controllerInfo, singleList);

        Buffers onDone = new Buffers(stub, controllerInfo, mode);
        UnconfinedDispatcher executor = UnconfinedDispatcher.INSTANCE;
        // The listener runs the Buffers handler when the add completes, on the unconfined
        // dispatcher.
        future.addListener(new ListenerTask(0, future, onDone), executor);
    }

    @Override
    public Object get() {
        int nextId = mode + 1;
        ((UploadRunner) target).scheduler.schedule((TransportKey) data, nextId, false);
        return null;
    }

    @Override
    public void invoke(Object w) {
        ParcelWriter writer = (ParcelWriter) w;
        int argOne = mode;
        writer.writeReason(argOne);
        writer.writePositions(argOne, (ParcelValue) target, (ParcelValue) data);
    }
}
