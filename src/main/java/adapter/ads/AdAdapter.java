/*
 * Routes many unrelated jobs through one class: each constructor sets a numeric kind and stores or
 * creates a single delegate object, and every method casts that delegate to the type it needs.
 * Which methods can run depends on the constructor used. Ad-session instances publish OMID-style
 * media events through OmidBridge. The no-argument-type constructor's kind 0 list backs a merge of
 * named DeviceInfo entries. Other instances balance a stack of byte strings, copy streams to
 * files, apply banner attributes, match phone patterns, encode UPC-A, replay deferred lifecycle
 * actions or describe a single-segment index. Calling a method on an instance built for another
 * delegate type throws ClassCastException.
 */
package adapter.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chartboost.sdk.impl.b1_2;
import com.chartboost.sdk.impl.s1_2;
import com.github.florent37.inlineactivityresult.request.RequestActivityForResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbza;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzfvy;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzas;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import app.binding.ViewBindings;
import app.callbacks.ActionHandler;
import app.core.CoreComponent;
import app.render.KeyframeList;
import app.util4.UiUtils;

import ad.bridge.AdSessionImpl;
import ad.bridge.JsonUtils;
import ad.bridge.OmidBridge;
import ad.bridge.SessionContext;
import ad.bridge.VolumeMonitor;

import banner.BannerOptions;

import barcode.Ean13CodeWriter;

import common.MergeUtils;

import dash.SegmentRange;

import encoding.DataEncoder;
import encoding.EncoderOptions;

import functions.ResultCallback;

import grid.BitGrid;

import indicator.IndicatorOptions;

import inline.AttachFragmentTask;
import inline.InlineResultRequest;
import inline.ResultFragment;

import lifecycle.PendingLifecycleAction;

import marker.ConstructorToken;

import menu.MenuContainerBinding;

import patterns.CompiledPatternCache;

import pool.BytePool;

import provider.ValueProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import org.json.JSONObject;

import regex.cache.PatternCache;

import segments.SegmentIndex;

public class AdAdapter implements CustomEventBannerListener, CustomEventInterstitialListener, DataEncoder, SegmentIndex, zzfvy, OnDelegateCreatedListener, zzas, ValueProvider, Writer
{

    /**
     * Lazily created by getInstance; the kind 0 constructor gives it an ArrayList delegate, which
     * is what getOrCreateTrack, containsTrack and the kind 0 branch of resolveTracksOrBufferStart
     * expect.
     */
    public static AdAdapter instance;
    /**
     * Fixed at construction; only resolveTracksOrBufferStart reads it, choosing between the track
     * merge (kind 0) and the bufferStart event.
     */
    public final int kind;
    /**
     * Its runtime type is set by the constructor, and each method assumes the type its own
     * constructor stored. attachActivity may replace it later.
     */
    public Object delegate;

    /**
     * Uses the delegate as a stack of pieces (ArrayDeque from the ConstructorToken constructor).
     * When r() is true, the piece is merged with smaller pieces already on top so lengths stay
     * ordered by the thresholds in k_2.j. Otherwise the piece must be a k_2, and its f and g
     * halves are pushed in that order, recursively.
     */
    public void pushByteString(zzdb byteString)
    {
        if (byteString.r())
        {
            int size = byteString.f();
            // The sorted table is searched by length. On a miss, binarySearch returns -(p)-1 for
            // insertion point p, and the next two steps turn that into p-1, the last entry below
            // size. For example, p = 3 gives -4, then -3, then 2.
            int index = Arrays.binarySearch(k_2.j, size);
            if (index < 0) {
                index++;
                index = -index - 1;
            }
            int minLength = k_2.H(index + 1);
            // The fast path is an empty stack or a top that already meets the next threshold. In
            // that case the piece is pushed as is, after the if block.
            if (!((ArrayDeque)delegate).isEmpty() && ((zzdb)((ArrayDeque)delegate).peek()).f() < minLength) {
                int prefixLength = k_2.H(index);
                zzdb prefix = (zzdb)((ArrayDeque)delegate).pop();
                // Folds together every stacked piece shorter than the lower threshold. Each older
                // piece goes on the left, so the original left-to-right order is kept.
                while (!((ArrayDeque)delegate).isEmpty() && ((zzdb)((ArrayDeque)delegate).peek()).f() < prefixLength) {
                    zzdb left = (zzdb)((ArrayDeque)delegate).pop();
                    prefix = new k_2(left, prefix);
                }
                k_2 rope = new k_2(prefix, byteString);
                while (!((ArrayDeque)delegate).isEmpty()) {
                    int ropeLength = rope.e;
                    int ropeIndex = Arrays.binarySearch(k_2.j, ropeLength);
                    if (ropeIndex < 0) {
                        ropeIndex++;
                        ropeIndex = -ropeIndex - 1;
                    }
                    // Moves one slot past the matched entry, so the loop compares against the next
                    // larger threshold, as minLength did for the incoming piece.
                    ropeIndex++;
                    int ropeMinLength = k_2.H(ropeIndex);
                    // Stops merging once the top of the stack is at least as long as the threshold
                    // for the current combined length. Later pushes then start from an ordered
                    // stack.
                    if (((zzdb)((ArrayDeque)delegate).peek()).f() >= ropeMinLength) {
                        break;
                    }
                    zzdb left = (zzdb)((ArrayDeque)delegate).pop();
                    rope = new k_2(left, rope);
                }
                ((ArrayDeque)delegate).push(rope);
                return;
            }
            ((ArrayDeque)delegate).push(byteString);
        } else {
            boolean bool = byteString instanceof k_2;
            if (!bool) {
                // Reached when r() is false and the value is not a k_2, which this method cannot
                // split.
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found ".concat(String.valueOf(byteString.getClass())));
            }
            k_2 rope = (k_2) byteString;
            pushByteString(rope.f);
            pushByteString(rope.g);
        }
    }


    @Override
    public boolean encodeToFile(Object o, File file, EncoderOptions options) {
        InputStream stream = (InputStream) o;
            OutputStream outputStream = null;
            // The buffer must go back to the pool. The finally block does this on every path,
            // including exceptions other than IOException.
            byte[] bArray = (byte[]) ((BytePool) delegate).get(65536, byte[].class);
            boolean success = false;
            try {
                try {
                    outputStream = new FileOutputStream(file);
                    int i;
                    while ((i = stream.read(bArray)) != -1) {
                        outputStream.write(bArray, 0, i);
                    }
                    // Closed here so that a failing close also counts as failure. The finally
                    // block closes it again, which is harmless once it is already closed.
                    outputStream.close();
                    success = true;
                } catch (IOException exception) {
                    if (Log.isLoggable("StreamEncoder", 3)) {
                        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
                    }
                }
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException iOException) {
                        // faz nada aqui
                    }
                }
                ((BytePool) delegate).put(bArray);
            }

            // True only when every byte was copied and the stream closed without error.
            return success;

    }

    /**
     * Synchronized, so concurrent first calls still create only one kind 0 instance.
     */
    public static synchronized AdAdapter getInstance()
    {
        if (instance== null) {
            instance = new AdAdapter(0);
        }
        return instance;
    }

    /**
     * Creates a delegate chosen by kind. Kinds 7 and 21 both get a ConcurrentHashMap. Any unlisted
     * kind, including 0 and 4, gets an ArrayList.
     */
    public AdAdapter(int i)
    {
        kind = i;
        switch (i) {
            default:
                delegate = new ArrayList();
                break;

            case 25:
                delegate = new LinkedHashSet();
                break;

            case 24:
                delegate = new PatternCache(100);
                break;

            case 22:
                delegate = new KeyframeList(6);
                break;

            case 21:
                delegate = new ConcurrentHashMap();
                break;

            case 19:
                delegate = new StringBuilder();
                break;

            // Kind 18 leaves the delegate null. attachActivity checks for null and builds the
            // MutableContextWrapper on first use.
            case 18:

                break;

            case 16:
                delegate = new Ean13CodeWriter();
                break;

            case 15:
                delegate = new CompiledPatternCache(100);
                break;

            case 7:
                delegate = new ConcurrentHashMap();
                break;

            case 4: // '\004'
                delegate = new ArrayList();
                break;
        }
    }

    public AdAdapter(zzaa zzaa1) {
        kind = 10;
        delegate = zzaa1;
    }

    public AdAdapter(DeferredLifecycleHelper deferredLifecycleHelper)
    {
        kind = 11;
        delegate = deferredLifecycleHelper;
    }

    public AdAdapter(zzaj zzaj1) {
        kind = 12;
        delegate = zzaj1;
    }

    public AdAdapter(AdSessionImpl adSessionImpl) {
        kind = 5;
        delegate = adSessionImpl;
    }

    /**
     * The token is ignored. It only selects this overload, which creates the empty stack that
     * pushByteString works on.
     */
    public AdAdapter(ConstructorToken token) {
        kind = 13;
        delegate = new ArrayDeque();
    }

    public AdAdapter(ValueProvider valueProvider) {
        kind = 14;
        delegate = valueProvider;
    }

    public AdAdapter(CoreComponent coreComponent) {
        kind = 17;
        delegate = coreComponent;
    }

    public AdAdapter(SessionContext sessionContext) {
        kind = 6;
        delegate = sessionContext;
    }

    public AdAdapter(MediationAdLoadCallback mediationAdLoadCallback) {
            kind = 2;
            delegate = mediationAdLoadCallback;
    }

    public AdAdapter(BytePool bytePool) {
            kind = 3;
            delegate = bytePool;
    }


    public AdAdapter(BannerOptions bannerOptions) {
            kind = 23;
            delegate = bannerOptions;
    }

    public AdAdapter(SegmentRange segmentRange) {
            kind = 9;
            delegate = segmentRange;
    }

    public AdAdapter(retrofit2.Retrofit retrofitSource) {
            kind = 20;
            delegate = retrofitSource;
    }

    /**
     * Starts an activity-for-result request. The callback is wrapped in an ActionHandler and
     * registered before any result or error can be delivered. The request is stored as the
     * delegate on both the success and the failure path.
     */
    public AdAdapter(FragmentActivity fragmentActivity, Intent intent, ResultCallback callback) {
        kind = 8;
        InlineResultRequest resultRequest = new InlineResultRequest(fragmentActivity);
        ActionHandler actionHandler = new ActionHandler(callback);
        resultRequest.callbacks.add(actionHandler);
        RequestActivityForResult request = new RequestActivityForResult(intent, null);
        FragmentActivity fragmentActivity2 = resultRequest.activityRef.get();
        // A missing or finishing activity fails at once: the request's listener, cast to
        // ErrorListener, receives an ActivityNotFoundException.
        if (fragmentActivity2 == null || fragmentActivity2.isFinishing()) {
            ResultFragment.ResultListener failedListener = resultRequest.listener;
            ((InlineResultRequest.ErrorListener)failedListener).onError(new ActivityNotFoundException("activity is null or finished"));

        } else {
            ResultFragment.ResultListener resultListener = resultRequest.listener;
            ResultFragment resultFragment = new ResultFragment();
            resultFragment.request = request;
            Bundle bundle = new Bundle();
            // The intent travels in the fragment's arguments under "INTENT_TO_START", so the
            // fragment can read it back from its arguments.
            bundle.putParcelable("INTENT_TO_START", resultFragment.request);
            resultFragment.setArguments(bundle);
            if (resultListener != null) {
                resultFragment.listener = resultListener;
            }
            // Attaching is posted to the main looper, so the fragment transaction runs on the main
            // thread even when this constructor is called elsewhere.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new AttachFragmentTask(resultRequest, fragmentActivity2, resultFragment));
        }
        delegate = resultRequest;
    }

    /**
     * Needs the AdSessionImpl delegate. The volume is checked first, so an out-of-range value
     * throws before the session check or any event is sent.
     */
    public void sendVolumeChange(float f) {
        validateVolume(f);
        ViewBindings.ensureActive((AdSessionImpl) delegate);
        JSONObject volumeChangePayload = new JSONObject();
        JsonUtils.put(volumeChangePayload, "mediaPlayerVolume", f);
        // The device volume is read at send time from the shared VolumeMonitor, not passed in.
        JsonUtils.put(volumeChangePayload, "deviceVolume", VolumeMonitor.getInstance().deviceVolume);
        s1_2 publisher = ((AdSessionImpl)delegate).statePublisher;
        OmidBridge omidPlayerJSExecutor = OmidBridge.instance;
        omidPlayerJSExecutor.publishEvent(publisher.g(), "volumeChange", volumeChangePayload);
    }

    @Override
    public void B(Throwable th) {
        zzbza zzbza1 = zzt.C.g;
        zzbsw.d(zzbza1.e, zzbza1.f).a(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        zzaa zzaa1 = (zzaa) delegate;
        zzf.c(zzaa1.p, zzaa1.h, "sgf", new Pair<>("sgf_reason", th.getMessage()));
        zzbzr.e("Failed to initialize webview for loading SDKCore. ", th);
    }

    /**
     * Copies styled attribute values into the BannerOptions delegate. Defaults are 3000 for
     * interval, true for autoPlay and loop, 0 for margin, width and the two modes, and -1000 for
     * pageOffset. Each dimension is cast to int, which drops any fraction, so 12.7 becomes 12.
     */
    public void applyStyleAttributes(TypedArray typedArray) {
        int integer = typedArray.getInteger(9, 3000);
        boolean z = typedArray.getBoolean(0, true);
        boolean z2 = typedArray.getBoolean(1, true);
        int dimension3 = (int) typedArray.getDimension(10, 0.0f);
        int dimension4 = (int) typedArray.getDimension(13, 0.0f);
        int dimension5 = (int) typedArray.getDimension(12, -1000.0f);
        int integer2 = typedArray.getInt(11, 0);
        int integer3 = typedArray.getInt(14, 0);
        BannerOptions bannerOptions = (BannerOptions) delegate;
        bannerOptions.interval = integer;
        bannerOptions.autoPlay = z;
        bannerOptions.loop = z2;
        bannerOptions.pageMargin = dimension3;
        bannerOptions.revealWidth = dimension4;
        bannerOptions.pageOffset = dimension5;
        bannerOptions.pageStyle = integer2;
        bannerOptions.scrollMode = integer3;
    }

    /**
     * Fills the indicator options. Index 2 becomes the checked color and index 4 the normal color.
     * One dimension, defaulting to 8 dp in pixels, sets normal width, checked width and slider
     * height. Radius is half of it using integer division, so 25 gives 12.
     */
    public void applyColorAttributes(TypedArray typedArray) {
        int color = typedArray.getColor(2, Color.parseColor("#8C18171C"));
        int color2 = typedArray.getColor(4, Color.parseColor("#8C6C6D72"));
        int dimension = (int) typedArray.getDimension(5, UiUtils.dpToPx(8.0f));
        int integer = typedArray.getInt(3, 0);
        int integer2 = typedArray.getInt(7, 0);
        int integer3 = typedArray.getInt(6, 0);
        int integer4 = typedArray.getInt(8, 0);
        BannerOptions bannerOptions = (BannerOptions) delegate;
        IndicatorOptions indicatorOptions = bannerOptions.indicatorOptions;
        indicatorOptions.normalColor = color2;
        indicatorOptions.checkedColor = color;
        indicatorOptions.normalWidth = dimension;
        indicatorOptions.checkedWidth = dimension;
        bannerOptions.indicatorGravity = integer;
        indicatorOptions.style = integer2;
        indicatorOptions.slideMode = integer3;
        bannerOptions.indicatorVisibility = integer4;
        indicatorOptions.sliderHeight = dimension;
        indicatorOptions.radius = dimension / 2;
    }

    /**
     * An empty national pattern never matches. Otherwise the input must match the pattern at its
     * start. A full match returns true, and a prefix-only match returns z. For example, with
     * pattern 12 and input 123, lookingAt succeeds and matches fails, so the result is z.
     */
    public boolean matchesPhoneNumber(CharSequence charSequence, com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc numberDesc, boolean z) {
        String str;
        str = numberDesc.getNationalNumberPattern();
        if (str.length() == 0) {
            return false;
        }
        // Patterns come from the CompiledPatternCache delegate, so repeated patterns reuse a
        // cached Pattern.
        Matcher matcher = ((CompiledPatternCache) delegate).getPattern(str).matcher(charSequence);
        if (matcher.lookingAt()) {
            return matcher.matches() ? true : z;
        }
        return false;
    }

    @Override
    public BitGrid encode(String str, BarcodeFormat format, int i, int i2, Map<EncodeHintType, ?> map) {
        if (format == BarcodeFormat.UPC_A) {
            return ((Ean13CodeWriter) delegate).encode("0".concat(String.valueOf(str)), BarcodeFormat.EAN_13, i, i2, map);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
    }

    /**
     * Follows the same rule as matchesPhoneNumber, but uses the pattern in field d and the
     * PatternCache delegate.
     */
    public boolean matchesPhoneNumberLegacy(CharSequence charSequence, io.michaelrocks.libphonenumber.android.e_2 numberDesc, boolean z) {
        String str;
        str = numberDesc.d;
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((PatternCache) delegate).getPattern(str).matcher(charSequence);
        if (matcher.lookingAt()) {
            return matcher.matches() ? true : z;
        }
        return false;
    }

    @Override
    public void onDelegateCreated( LifecycleDelegate lifecycleDelegate) {
        ((DeferredLifecycleHelper) delegate).a = lifecycleDelegate;
        Iterator it = ((DeferredLifecycleHelper) delegate).c.iterator();
        while (it.hasNext()) {
            ((PendingLifecycleAction) it.next()).run(((DeferredLifecycleHelper) delegate).a);
        }
        ((DeferredLifecycleHelper) delegate).c.clear();
        ((DeferredLifecycleHelper) delegate).b = null;
    }

    @Override
    public void onAdLoaded(View view) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void i(AdError adError) {
        ((MediationAdLoadCallback) delegate).onFailure(adError);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void b() {
    }

    @Override
    public Object get() {
        return new MenuContainerBinding((com.google.android.play.core.assetpacks.c_2) ((ValueProvider) delegate).get());
    }

    @Override
    public void zzb( Object obj) {
        zzbzr.b("Initialized webview successfully for SDKCore.");
    }


    /**
     * Single-segment index over the SegmentRange delegate. Every segment number maps to that one
     * range, segment 0 starts at time 0, and the count is always 1.
     */
    @Override
    public SegmentRange getSource(long j) {
        return (SegmentRange) delegate;
    }

    @Override
    public long getTimeUs(long j) {
        return 0L;
    }

    @Override
    public long nextAvailableTime(long j, long j2) {
        // Always returns the fixed constant -9223372036854775807 (Long.MIN_VALUE + 1), whatever
        // the arguments.
        return -9223372036854775807L;
    }

    @Override
    public long segmentCount(long j) {
        return 1L;
    }

    @Override
    public long firstSegment() {
        return 0L;
    }

    @Override
    public boolean hasExplicitSegments() {
        return true;
    }

    @Override
    public long segmentAt(long j, long j2) {
        return 0L;
    }

    @Override
    public long firstAvailableSegment(long j, long j2) {
        return 0L;
    }

    /**
     * The single segment spans the whole period, so the duration passed in as j2 is returned
     * unchanged.
     */
    @Override
    public long resolveDuration(long j, long j2) {
        return j2;
    }

    @Override
    public long availableSegmentCount(long j, long j2) {
        return 1L;
    }

    /**
     * Linear search by exact name over the list delegate. If nothing matches, a new DeviceInfo
     * with that name is appended, so a second call with the same name returns the same object.
     */
    public DeviceInfo getOrCreateTrack(String str) {
        Iterator it = ((ArrayList) delegate).iterator();
        while (it.hasNext()) {
            DeviceInfo info = (DeviceInfo) it.next();
            if (info.name.equals(str)) {
                return info;
            }
        }
        DeviceInfo info2 = new DeviceInfo(str);
        ((ArrayList) delegate).add(info2);
        return info2;
    }

    /**
     * Duration must be strictly positive and volume must be within 0..1. Both checks run before
     * the session check, so bad input throws without sending an event.
     */
    public void sendStart(float f, float f2) {
        if (f <= 0.0f) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        validateVolume(f2);
        ViewBindings.ensureActive((AdSessionImpl) delegate);
        JSONObject startPayload = new JSONObject();
        JsonUtils.put(startPayload, "duration", f);
        JsonUtils.put(startPayload, "mediaPlayerVolume", f2);
        JsonUtils.put(startPayload, "deviceVolume", VolumeMonitor.getInstance().deviceVolume);
        s1_2 publisher = ((AdSessionImpl)delegate).statePublisher;
        OmidBridge omidPlayerJSExecutor = OmidBridge.instance;
        omidPlayerJSExecutor.publishEvent(publisher.g(), "start", startPayload);
    }

    /**
     * Sends an adUserInteraction event. There is no input check beyond the active-session check.
     */
    public void sendUserInteraction(com.chartboost.sdk.impl.f_2 interactionType) {
        ViewBindings.ensureActive((AdSessionImpl) delegate);
        JSONObject interactionPayload = new JSONObject();
        JsonUtils.put(interactionPayload, "interactionType", interactionType);
        s1_2 publisher = ((AdSessionImpl)delegate).statePublisher;
        OmidBridge omidPlayerJSExecutor = OmidBridge.instance;
        omidPlayerJSExecutor.publishEvent(publisher.g(), "adUserInteraction", interactionPayload);
    }

    /**
     * Sends a playerStateChange event with the given state and no other fields.
     */
    public void sendPlayerStateChange(b1_2 state) {
        ViewBindings.ensureActive((AdSessionImpl) delegate);
        JSONObject stateChangePayload = new JSONObject();
        JsonUtils.put(stateChangePayload, "state", state);
        s1_2 publisher = ((AdSessionImpl)delegate).statePublisher;
        OmidBridge omidPlayerJSExecutor = OmidBridge.instance;
        omidPlayerJSExecutor.publishEvent(publisher.g(), "playerStateChange", stateChangePayload);
    }

    /**
     * Behaviour depends on kind. Kind 0 merges tracks; every other kind treats the delegate as an
     * AdSessionImpl and sends bufferStart with a null payload.
     */
    public void resolveTracksOrBufferStart() {
        Iterator it;
        DeviceInfo info;
        switch (kind)
        {
            case 0:
                // Iterates over a copy, because getOrCreateTrack may append a missing base entry
                // to the live list, which would otherwise make the iterator throw
                // ConcurrentModificationException.
                it = new ArrayList((ArrayList) delegate).iterator();
                while(it.hasNext()) {
                    info = (DeviceInfo) it.next();
                    // Only entries flagged inheritsBase with a non-empty alias are merged. Each of
                    // the five fields is combined with the same field of the entry named baseName,
                    // which is created empty if it does not exist.
                    if (info.inheritsBase && !TextUtils.isEmpty(info.alias)) {
                        DeviceInfo orCreateTrack = getOrCreateTrack(info.baseName);
                        info.primary = MergeUtils.merge(info.primary, orCreateTrack.primary);
                        info.secondary = MergeUtils.merge(info.secondary, orCreateTrack.secondary);
                        info.auxiliary = MergeUtils.merge(info.auxiliary, orCreateTrack.auxiliary);
                        info.extra = MergeUtils.merge(info.extra, orCreateTrack.extra);
                        info.supplement = MergeUtils.merge(info.supplement, orCreateTrack.supplement);
                    }
                }
                return;
            default:
                ViewBindings.ensureActive((AdSessionImpl) delegate);
                s1_2 publisher = ((AdSessionImpl)delegate).statePublisher;
                OmidBridge omidPlayerJSExecutor = OmidBridge.instance;
                omidPlayerJSExecutor.publishEvent(publisher.g(), "bufferStart", null);
                return;
        }
    }

    public Activity getActivity() {
        // Assumes attachActivity has run and that the base context is an Activity.
        return (Activity) ((MutableContextWrapper) delegate).getBaseContext();
    }

    /**
     * Synchronized, so two first calls cannot create two wrappers. Later calls reuse the wrapper
     * and only swap its base context, so references to the wrapper see the new activity.
     */
    public synchronized void attachActivity(Activity activity) {
        if ((MutableContextWrapper) delegate == null) {
            delegate = new MutableContextWrapper(activity);
        }
        ((MutableContextWrapper) delegate).setBaseContext(activity);
    }


    /**
     * Both bounds are inclusive, so 0.0 and 1.0 pass. NaN fails both comparisons and is accepted.
     */
    public void validateVolume(float f) {
        if (f < 0.0f || f > 1.0f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }

    /**
     * Same exact-name search as getOrCreateTrack, but it never adds an entry.
     */
    public boolean containsTrack(String str) {
        Iterator it = ((ArrayList) delegate).iterator();
        while (it.hasNext()) {
            if (((DeviceInfo) it.next()).name.equals(str)) {
                return true;
            }
        }
        return false;
    }

}
