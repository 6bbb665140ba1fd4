/*
 * Gathers small, unrelated helpers and callbacks in one class; the final kind field picks the
 * behaviour of the instance methods. Static helpers build ih2 bodies from strings or bytes, map
 * protocol ids to hb2, build a one-segment Path and resolve a camera feature group from a session
 * config. The instance methods set MediaExtractor and MediaMetadataRetriever sources from a
 * ByteBuffer (kind 25) or a ParcelFileDescriptor (other kinds). They also read a clock chosen by
 * kind and build an lv1 from lc factories. Several interface methods have empty bodies.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.ViewConfiguration;
import androidx.camera.core.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public class MediaSourceAdapter implements b42, ca2, t60, mv1, t53, ic3 {
    public static MediaSourceAdapter defaultInstance;
    public static MediaSourceAdapter alternateInstance;
    public final int kind;

    /**
     * Fixes kind at 29, so every kind-switched method on such an instance takes its default
     * branch.
     */
    public MediaSourceAdapter(Context context, ch1 callback) {
        int n = 29;
        this.kind = n;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        viewConfiguration.getScaledTouchSlop();
        new GestureDetector(context, new oi3(this));
    }

    public MediaSourceAdapter(int n) {
        this.kind = n;
    }

    /**
     * Encodes the string with the charset the media type declares, or with Charsets.UTF_8 when none is
     * declared.
     */
    public static ih2 createFromString(String string, ws1 mediaType) {
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            Charset declaredCharset = ws1.a(mediaType);
            if (declaredCharset == null) {
                // No charset declared: fall back to UTF-8 and say so in the media type
                String withCharset = mediaType + "; charset=utf-8";
                try {
                    mediaType = c91.o(withCharset);
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    // If the type with the appended charset can't be parsed, the body gets no
                    // media type at all, though the bytes are still UTF-8.
                    mediaType = null;
                }
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = string.getBytes(charset);
        return MediaSourceAdapter.createFromBytes(bytes, mediaType);
    }

    public static ih2 createFromBytes(byte[] byArray, ws1 mediaType) {
        int n = byArray.length;
        // Passes the length, a zero offset and the byte count to vi3.a before building the body,
        // so the ih2 gets the whole array from index 0.
        vi3.a(byArray.length, 0L, n);
        return new ih2(mediaType, n, byArray);
    }

    /**
     * Maps protocol ids to hb2 by exact, case-sensitive match, except h3, which goes through
     * StringsKt.startsWith. An unknown id goes to gg0.c; null is returned only if that returns.
     */
    public static hb2 parseProtocol(String protocol) {
        // A null protocol throws NullPointerException here, because equals is called on it.
        if (protocol.equals("http/1.0")) {
            return hb2.HTTP_1_0;
        }
        if (protocol.equals("http/1.1")) {
            return hb2.HTTP_1_1;
        }
        if (protocol.equals("h2_prior_knowledge")) {
            return hb2.H2_PRIOR_KNOWLEDGE;
        }
        if (protocol.equals("h2")) {
            return hb2.HTTP_2;
        }
        if (protocol.equals("spdy/3.1")) {
            return hb2.SPDY_3;
        }
        if (protocol.equals("quic")) {
            return hb2.QUIC;
        }
        // Only h3 is a prefix test, so an id such as h3-29 also maps to HTTP_3.
        if (StringsKt.startsWith(protocol, "h3", false)) {
            return hb2.HTTP_3;
        }
        gg0.c("Unexpected protocol: ".concat(protocol));
        return null;
    }

    /**
     * Returns a new open Path with a single segment from (f, f2) to (f3, f4).
     */
    public static Path createLine(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    /**
     * Runs stages in order and stops at the first that yields a result: an undefined use case,
     * then a missing required feature, then hk2.C over the preferred features that pass. The
     * result's type decides the outcome: eq0 returns its rz1, fq0 and hq0 return null after a
     * report, gq0 throws IllegalArgumentException, and anything else throws u00.
     */
    public static rz1 resolveFeatureGroup(i53 sessionConfig, qt cameraInfo) {
        hk2 resolver = new hk2(13, cameraInfo);
        List preferredFeatures = (List) sessionConfig.d;
        Logger.d("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraInfo.d());
        Set requiredFeatures = (Set) sessionConfig.c;
        // When nothing is required or preferred there is no group to resolve, so null comes back
        // without any checks.
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            return null;
        }
        List useCases = (List) sessionConfig.e;
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            c.l("Must have at least one required or preferred feature");
            return null;
        }
        Object result = null;
        // A use case of undefined type makes the whole group unsupported
        Iterator useCaseIterator = useCases.iterator();
        while (useCaseIterator.hasNext()) {
            ea3 useCase = (ea3) useCaseIterator.next();
            if (xc1.m(useCase) == ma3.UNDEFINED) {
                result = new gq0(useCase);
                break;
            }
        }
        if (result == null) {
            // Every required feature must be satisfiable
            Iterator requiredIterator = requiredFeatures.iterator();
            while (requiredIterator.hasNext()) {
                // hk2.H returns an hq0 describing what this feature lacks among the use cases, or
                // null when they satisfy it. The first failing required feature becomes the
                // result.
                hq0 missing = hk2.H((j21) requiredIterator.next(), useCases);
                if (missing != null) {
                    result = missing;
                    break;
                }
            }
        }
        if (result == null) {
            ArrayList filteredPreferred = new ArrayList<>();
            Iterator preferredIterator = preferredFeatures.iterator();
            while (preferredIterator.hasNext()) {
                Object feature = preferredIterator.next();
                // A preferred feature that fails the same check is only logged and dropped; it
                // doesn't fail the whole resolution.
                hq0 missing = hk2.H((j21) feature, useCases);
                if (missing != null) {
                    Logger.d("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + missing);
                }
                if (missing == null) {
                    filteredPreferred.add(feature);
                }
            }
            Logger.d("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filteredPreferred);
            // hk2.C receives the config, the surviving preferred features, a start index of 0 and
            // an empty list.
            result = resolver.C(sessionConfig, filteredPreferred, 0, CollectionsKt.emptyList());
        }
        if (result instanceof eq0) {
            rz1 resolved = ((eq0) result).a;
            Logger.d("ResolvedFeatureGroup", "resolvedFeatureGroup = " + resolved);
            return resolved;
        }
        if (result instanceof fq0) {
            c.l("Feature group is not supported");
            return null;
        }
        if (result instanceof gq0) {
            throw new IllegalArgumentException(((gq0) result).a + " is not supported");
        }
        if (result instanceof hq0) {
            hq0 missing = (hq0) result;
            String string = missing.a;
            // The missing item's b and a go to gg0.b with the joining text; null follows only if
            // that call returns.
            gg0.b(" must be added for ", missing.b, string);
            return null;
        }
        throw new u00();
    }

    @Override
    public void c(MediaExtractor mediaExtractor, Object object) throws IOException {
        // Kind 25 reads the object as a ByteBuffer wrapped in hc3. Every other kind casts it to
        // ParcelFileDescriptor, so an object of the wrong type fails with ClassCastException.
        switch (this.kind) {
            default: {
                mediaExtractor.setDataSource(((ParcelFileDescriptor)object).getFileDescriptor());
                return;
            }
            case 25: 
        }
        ByteBuffer buffer = (ByteBuffer)object;
        mediaExtractor.setDataSource(new hc3(buffer));
    }

    @Override
    public void b(MediaMetadataRetriever mediaMetadataRetriever, Object object) {
        // Same split as c: kind 25 uses a ByteBuffer through hc3, and every other kind uses a
        // ParcelFileDescriptor.
        switch (this.kind) {
            default: {
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor)object).getFileDescriptor());
                return;
            }
            case 25: 
        }
        ByteBuffer buffer = (ByteBuffer)object;
        mediaMetadataRetriever.setDataSource(new hc3(buffer));
    }

    /**
     * Ignores its argument and always reports a ratio of 1.
     */
    public float getZoomRatio(float f) {
        return 1.0f;
    }

    @Override
    public void p(int n, Object object) {
    }

    @Override
    public void o() {
    }

    public long now() {
        // Kind 22 uses elapsedRealtime, which counts from boot and doesn't move when the wall
        // clock is changed. Every other kind returns currentTimeMillis.
        switch (this.kind) {
            default: {
                return System.currentTimeMillis();
            }
            case 22: 
        }
        return SystemClock.elapsedRealtime();
    }

    @Override
    public lv1 j(lc factories) {
        // Kind 15 builds an ny2 from the Uri-to-ParcelFileDescriptor factory. Every other kind
        // wraps the h11-to-InputStream factory in a ca3.
        switch (this.kind) {
            default: {
                return new ca3(factories.q(h11.class, InputStream.class));
            }
            case 15: 
        }
        return new ny2(factories.q(Uri.class, ParcelFileDescriptor.class), 0);
    }

    @Override
    public void a(byte[] byArray, Object object, MessageDigest messageDigest) {
    }
}
