/*
 * One class plays many unrelated roles: ad event forwarder, task listener, measurement callback,
 * row table, class resolver and more. Each constructor sets kind and fills the two Object slots
 * first and second with that role's collaborators. Every callback casts those slots to the types
 * its own constructor stored, so calling a method meant for another kind ends in
 * ClassCastException. One group of methods rewrites a tree of DivItem nodes. expandItem picks a
 * rebuild method by subtype, and that method expands the child list through expandAll, mapStates
 * or per-entry expandItem calls and copies the node with the new children. Kind 17 keeps a row
 * range and an array of RowEntry slots indexed by row offset, read by findNearbyEntry,
 * offsetFromBase and toString.
 */
package net.rallazo;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.bumptech.glide.load.engine.h_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.location.zzcs;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzko;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.j_2;
import com.yandex.metrica.ConfigurationJobService;
import com.yandex.metrica.impl.ob.O6;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import de.Callback;

import fj.RowBounds;
import fj.RowEntry;

import app.render.KeyframeList;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import j2.ChannelHolder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import com.google.zxing.ResultPoint;

import app.tasks.HttpMethod;

import me.DelayedTask;

import com.bumptech.glide.load.Key;

import network.Md5Hasher;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;

import retrofit2.Response;

import rf.SessionEntry;
import rf.Receiver;
import rf.Session;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;

import app.dispatch4.MenuContainerBinding;
import app.dispatch4.SectionItem;
import app.dispatch4.DivList;
import app.dispatch4.DivItem;
import app.dispatch4.ContainerItem;
import app.dispatch4.DivModel;
import app.dispatch4.QueuedTaskItem;
import app.dispatch4.GroupItem;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;

import u7.Failure;

import ud.ZoomRangeListData;

import kotlin.jvm.internal.Intrinsics;

import app.util6.ArrayUtils;

import expression.ExpressionResolver;

import com.google.zxing.common.BitMatrix;

import v3.AdErrorMapper;

import androidx.collection.ArrayMap;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

import yj.Options;

import z3.RewardWrapper;

public class TypedHolder<T> implements RewardedAdEventListener, CustomEventBannerListener, OnCompleteListener, zzcs, Callback, TileProvider, zzhe, Receiver, O6 {
    // Selects which of the merged roles this instance plays
    public int kind;
    /**
     * What first and second hold depends on kind; several constructors (kinds 9, 14, 22) store
     * their first parameter in second, so the parameter order does not show the slot layout.
     */
    public Object first;
    public Object second;

    /**
     * Kind 6 value-or-failure pair; of fills only first and ofConverter fills only second, leaving
     * the other side null.
     */
    public TypedHolder(Object value, Failure error) {
        this.kind = 6;
        this.first = value;
        this.second = error;
    }

    public static <T> TypedHolder of(T data) { return new TypedHolder<>(data, null); }

    public static <T> TypedHolder ofConverter(Failure error) { return new TypedHolder<>(null, error); }

    /**
     * Kind 2 forwards rewarded-ad events to the mediation callback in first, using the mapper in
     * second for errors; only the mapper is null-checked.
     */
    public TypedHolder(MediationRewardedAdCallback callback, AdErrorMapper errorConverter) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(errorConverter, "errorConverter");
        this.first = callback;
        this.second = errorConverter;
    }

    public TypedHolder(ChannelHolder channel) {
       this.kind = 1;
       // The set compares members by reference identity, not equals, so two equal but distinct
       // objects are both kept; it starts empty.
       this.first = Collections.newSetFromMap(new IdentityHashMap());
       this.second = channel;
    }

    public TypedHolder(Response response, Throwable throwable) {
        this.kind = 0;
        this.first = response;
        this.second = throwable;
    }

    /**
     * Kind 3 stores the list in first and the result in second, the reverse of the parameter
     * order.
     */
    public TypedHolder(com.android.billingclient.api.c_2 result, List list) {
        this.kind = 3;
        this.first = list;
        this.second = result;
    }

    /**
     * Kind 15 check. It returns true when the bundle's session_id is 0 or not tracked by the
     * session, and false when the tracked entry's code c.c is 6. Otherwise it returns the negation
     * of j_2.b applied to that code and the bundle's status.
     */
    @Override
    public Object a() {
        Session session = (Session)this.first;
        Bundle bundle = (Bundle)this.second;
        Objects.requireNonNull(session);
        // Bundle.getInt yields 0 for a missing key, so a bundle without session_id takes the early
        // true return below.
        int sessionId = bundle.getInt("session_id");
        if(sessionId == 0) return true;
        Map<Integer, SessionEntry> entries = session.e;
        Integer key = sessionId;
        // Unknown ids return true before get is called, so entry below is never null from a
        // missing key.
        if(!entries.containsKey(key)) return true;
        SessionEntry entry = session.e.get(key);
        if(entry.c.c == 6) return Boolean.FALSE;
        // The status key is built from a fixed prefix and the bundle through ZoomRangeListData.a,
        // so it is not a constant key.
        int status = bundle.getInt(ZoomRangeListData.a("status", Session.b(bundle)));
        return !j_2.b(entry.c.c, status);
    }

    @Override
    public void c(String s, String s2, Bundle bundle, long ts) {
        // Kind 14 forwards the event to the interceptor in first. Only RemoteException is caught,
        // and it is logged through the service's measurement object when that exists and dropped
        // when it does not; other exceptions propagate.
        try { ((zzci)this.first).B0(s, s2, bundle, ts); }
        catch(RemoteException ex) {
            final zzge measurement = ((AppMeasurementDynamiteService)this.second).c;
            if(measurement != null) measurement.a().k.b("Event interceptor threw exception", ex);
        }
    }

    @Override
    public void d(ListenerHolder holder) { throw new IllegalStateException(); }

    public List<DivItem> expandItem(DivItem item, ExpressionResolver resolver) {
        final String id = item.a().getId();
        if(id != null) {
            Objects.requireNonNull((Md5Hasher) this.first);
            throw null;
        }
        // Each known container subtype is replaced by a rebuilt copy whose children were expanded
        // recursively, so the recursion depth equals the nesting depth of the tree; any other
        // subtype is passed on unchanged.
        if(item instanceof DivItem.Block) item = expandBlockItems(((DivItem.Block)item).c, resolver);
        else if(item instanceof DivItem.Section) item = expandSectionItems(((DivItem.Section)item).c, resolver);
        else if(item instanceof DivItem.Group) item = expandGroupItems(((DivItem.Group)item).c, resolver);
        else if(item instanceof DivItem.ListItem) item = expandListItems(((DivItem.ListItem)item).c, resolver);
        else if(item instanceof DivItem.StateItem) item = expandStateItems(((DivItem.StateItem)item).c, resolver);
        else if(item instanceof DivItem.Container) item = expandContainerItems(((DivItem.Container)item).c, resolver);

        // Callers such as expandContainerItems and expandState only use the result as a
        // replacement when it holds exactly one item.
        return ArrayUtils.p(item);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        // Kind 8 banner role: reports the load failure to the listener in second, passing the
        // adapter in first.
        zzbzr.b("Custom event adapter called onAdFailedToLoad.");
        ((MediationBannerListener)this.second).e((CustomEventAdapter)this.first, error);
    }

    /**
     * Copies every field of the binding except t, which is replaced by the expanded children at
     * the matching constructor position; adding or reordering fields means keeping this argument
     * list in the same order as the constructor.
     */
    public DivItem.Block expandBlockItems(MenuContainerBinding block, ExpressionResolver resolver) {
        List<DivItem> list = this.expandAll(block.t, resolver);
        Intrinsics.checkNotNullParameter(list, "items");
        MenuContainerBinding copy = new MenuContainerBinding(block.a_6, block.b_4, block.c_5, block.d_4, block.e_4, block.f_4, block.g_4, block.h, block.i, block.j, block.k, block.l, block.m, block.n, block.o, block.p, block.q, block.r, block.s, list, block.u, block.v, block.w, block.x, block.y, block.z, block.A, block.B, block.C, block.D, block.E, block.F, block.G, block.H, block.I, block.J, block.K, block.L, block.M);
        return new DivItem.Block(copy);
    }

    /**
     * Same rebuild as expandBlockItems, with field r holding the children of a group.
     */
    public DivItem.Group expandGroupItems(GroupItem group, ExpressionResolver resolver) {
        List<DivItem> list = this.expandAll(group.r, resolver);
        Intrinsics.checkNotNullParameter(list, "items");
        GroupItem copy = new GroupItem(group.a_6, group.b_4, group.c_5, group.d_4, group.e_4, group.f_4, group.g, group.h, group.i, group.j, group.k, group.l, group.m, group.n, group.o, group.p, group.q, list, group.s, group.t, group.u, group.v, group.w, group.x, group.y, group.z, group.A, group.B, group.C, group.D, group.E, group.F, group.G, group.H, group.I);
        return new DivItem.Group(copy);
    }

    /**
     * Same rebuild, with field t holding the section's children.
     */
    public DivItem.Section expandSectionItems(SectionItem section, ExpressionResolver resolver) {
        List<DivItem> list = this.expandAll(section.t, resolver);
        Intrinsics.checkNotNullParameter(list, "items");
        SectionItem copy = new SectionItem(section.a_6, section.b_4, section.c_5, section.d_4, section.e_4, section.f, section.g, section.h, section.i, section.j, section.k, section.l, section.m, section.n, section.o, section.p, section.q, section.r, section.s, list, section.u, section.v, section.w, section.x, section.y, section.z, section.A, section.B, section.C, section.D, section.E, section.F, section.G, section.H, section.I);
        return new DivItem.Section(copy);
    }

    /**
     * Same rebuild for a list, whose children sit in field o.
     */
    public DivItem.ListItem expandListItems(DivList divList, ExpressionResolver resolver) {
        List<DivItem> list = this.expandAll(divList.o, resolver);
        Intrinsics.checkNotNullParameter(list, "items");
        DivList copy = new DivList(divList.a_6, divList.b_4, divList.c_5, divList.d_4, divList.e, divList.f, divList.g, divList.h, divList.i, divList.j, divList.k, divList.l, divList.m, divList.n, list, divList.p, divList.q, divList.r, divList.s, divList.t, divList.u, divList.v, divList.w, divList.x, divList.y, divList.z, divList.A, divList.B, divList.C, divList.D, divList.E, divList.F);
        return new DivItem.ListItem(copy);
    }

    /**
     * State nodes are rebuilt from field s through mapStates, which keeps one state per input
     * state rather than flattening.
     */
    public DivItem.StateItem expandStateItems(QueuedTaskItem stateItem, ExpressionResolver resolver) {
        List<QueuedTaskItem.State> list = this.mapStates(stateItem.s, resolver);
        Intrinsics.checkNotNullParameter(list, "states");
        QueuedTaskItem copy = new QueuedTaskItem(stateItem.a_6, stateItem.b_4, stateItem.c_5, stateItem.d_4, stateItem.e, stateItem.f, stateItem.g, stateItem.h, stateItem.i, stateItem.j, stateItem.k, stateItem.l, stateItem.m, stateItem.n, stateItem.o, stateItem.p, stateItem.q, stateItem.r, list, stateItem.t, stateItem.u, stateItem.v, stateItem.w, stateItem.x, stateItem.y, stateItem.z, stateItem.A, stateItem.B, stateItem.C, stateItem.D);
        return new DivItem.StateItem(copy);
    }

    /**
     * Each entry's child is expanded. When that yields exactly one item, a new entry keeps b and c
     * but takes the new child. Any other count, for example 0 or 2, keeps the original entry
     * untouched, so the entry count never changes.
     */
    public DivItem.Container expandContainerItems(ContainerItem container, ExpressionResolver resolver) {
        final ArrayList list = new ArrayList();

        final Iterator<ContainerItem.Entry> iterator = container.o.iterator();
        while(iterator.hasNext()) {
            final ContainerItem.Entry item = iterator.next();
            final List<DivItem> itemsList = this.expandItem(item.a_6, resolver);
            if(itemsList.size() == 1) {
                final ContainerItem.Entry entry = new ContainerItem.Entry(itemsList.get(0), item.b, item.c);
                list.add(entry);
            }
            else {
                list.add(item);
            }
        }

        Intrinsics.checkNotNullParameter(list, "items");
        ContainerItem copy = new ContainerItem(container.a_6, container.b_4, container.c_5, container.d_4, container.e_4, container.f_4, container.g_4, container.h_4, container.i, container.j, container.k, container.l, container.m, container.n, list, container.p, container.q, container.r, container.s, container.t, container.u, container.v, container.w, container.x, container.y, container.z, container.A, container.B, container.C, container.D, container.E, container.F, container.G, container.H, container.I, container.J);
        return new DivItem.Container(copy);
    }

    @Override
    public void onAdClicked() { switch(this.kind) {
        // Kind 2 reports the click to the rewarded callback; every other kind falls to the banner
        // path and casts the slots as a kind 8 holder.
        case 2:
            ((MediationRewardedAdCallback)this.first).e();
            break;
        default:
            zzbzr.b("Custom event adapter called onAdClicked.");
            ((MediationBannerListener)this.second).g((CustomEventAdapter)this.first);
            break;
    } }

    @Override
    public void onAdDismissed() { ((MediationRewardedAdCallback)this.first).onAdClosed(); }

    @Override
    public void onAdFailedToShow(com.yandex.mobile.ads.common.AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        ((MediationRewardedAdCallback)this.first).c(((AdErrorMapper)this.second).a(adError));
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) { ((MediationRewardedAdCallback)this.first).d(); }

    @Override
    public void onAdLoaded(View view) {
        zzbzr.b("Custom event adapter called onAdLoaded.");
        ((CustomEventAdapter)this.first).c = view;
        ((MediationBannerListener)this.second).i((CustomEventAdapter)this.first);
    }

    @Override
    public void onAdShown() {
        ((MediationRewardedAdCallback)this.first).b();
        ((MediationRewardedAdCallback)this.first).onVideoStart();
    }

    @Override
    public void onComplete(final Task task) { com.google.android.gms.common.api.internal.ZaadTasks.of((zaad)this.second).remove((TaskCompletionSource)this.first); }

    @Override
    public void onRewarded(Reward reward) {
        Intrinsics.checkNotNullParameter(reward, "reward");
        // The reward is wrapped before being passed to onUserEarnedReward.
        RewardWrapper rewardItem = new RewardWrapper(reward);
        ((MediationRewardedAdCallback)this.first).onUserEarnedReward(rewardItem);
    }

    /**
     * Flattens. Each input item adds all items its expansion returns, in input order, so an empty
     * input gives an empty new list.
     */
    public List<DivItem> expandAll(List<? extends DivItem> list, ExpressionResolver resolver) {
        List<DivItem> list2 = new ArrayList();
        Iterator<? extends DivItem> iterator = list.iterator();

        while(iterator.hasNext()) {
            DivItem item = iterator.next();
            list2.addAll(this.expandItem(item, resolver));
        }

        return list2;
    }

    /**
     * Maps states one to one through expandState. A state whose div is null or has no model gets a
     * null id and skips the id check.
     */
    public List<QueuedTaskItem.State> mapStates(List<? extends QueuedTaskItem.State> list, ExpressionResolver resolver) {
        final ArrayList<QueuedTaskItem.State> list2 = new ArrayList();
        Iterator<? extends QueuedTaskItem.State> iterator = list.iterator();

        while(iterator.hasNext()) {
            QueuedTaskItem.State state = iterator.next();
            DivItem div = state.c;
            String id = null;
            if(div != null) {
                DivModel model = div.a();
                id = null;
                if(model != null) {
                    id = model.getId();
                }
            }

            if(id != null) {
                Objects.requireNonNull((Md5Hasher) this.first);
                throw null;
            }

            list2.add(this.expandState(state, resolver));
        }

        return list2;
    }

    /**
     * The state is rebuilt only when its div expands to exactly one item. A null div or any other
     * result size returns the same state object, not a copy.
     */
    public QueuedTaskItem.State expandState(QueuedTaskItem.State state, ExpressionResolver resolver) {
        DivItem div = state.c;
        List<DivItem> list;
        if (div == null) {
            list = null;
        }
        else {
            list = this.expandItem(div, resolver);
        }

        boolean single;
        if (list != null && list.size() == 1) {
            single = true;
        }
        else {
            single = false;
        }

        return single ? new QueuedTaskItem.State(state.a_6, state.b, list.get(0), state.d, state.e) : state;
    }

    @Override
    public void zzb() {
        // Kind 10 completes the stored completion source with a null result; trySetResult does
        // nothing if it is already complete.
        switch(this.kind) {
            case 10:
                ((TaskCompletionSource)this.second).trySetResult(null);
                break;
            // Kind 13 path: second is the zzko. h() is called first, then any pending task in
            // first is removed from handler e, then the flag is set to false.
            default:
                ((zzko)this.second).h();
                DelayedTask task = (DelayedTask)this.first;
                // The kind 13 constructor never sets first, so this check skips removeCallbacks
                // unless a task was assigned to first later.
                if (task != null) {
                    ((zzko)this.second).e.removeCallbacks(task);
                }
                ((zzge)((zzko)this.second).c).t().r.a(false);
                break;
        }
    }

    @Override
    public void a_7() {
        try {
            ((ConfigurationJobService)this.second).jobFinished((JobParameters)this.first, false);
        } catch (Throwable ignored) {}
    }

    @Override
    public ListenerHolder zza() { return (ListenerHolder)this.first; }

    @Override
    public zzg a(zzap val1) {
        zzg zzg = ((zzg)this.first).a();
        // Kind 11: a() is called on the stored base and e is applied to the returned object with
        // the stored name and the argument; the base itself is not passed to e.
        zzg.e((String)this.second, val1);
        return zzg;
    }

    public TypedHolder(AppMeasurementDynamiteService service, zzci interceptor) {
        this.kind = 14;
        this.second = service;
        this.first = interceptor;
    }

    public TypedHolder(CustomEventAdapter adapter, MediationBannerListener listener) {
        this.kind = 8;
        this.first = adapter;
        this.second = listener;
    }

    public TypedHolder(zaad owner, TaskCompletionSource source) {
        this.kind = 9;
        this.second = owner;
        this.first = source;
    }

    public TypedHolder(zzg base, String name) {
        this.kind = 11;
        this.first = base;
        this.second = name;
    }

    public TypedHolder(TileOverlayOptions options) {
        this.kind = 12;
        this.second = options;
        // first takes the options' c field at construction; later changes to options.c are not
        // seen through first.
        this.first = options.c;
    }

    public TypedHolder(zzko zzko) {
        this.kind = 13;
        // first stays null for this kind.
        this.second = zzko;
    }

    public TypedHolder(Session session, Bundle bundle) {
        this.kind = 15;
        this.first = session;
        this.second = bundle;
    }

    public TypedHolder(BitMatrix detector, ResultPoint[] points) {
        this.kind = 16;
        this.first = detector;
        this.second = points;
    }

    public TypedHolder(BitMatrix detector, List points) {
        this.kind = 18;
        this.first = detector;
        this.second = points;
    }

    public TypedHolder(ConfigurationJobService service, JobParameters parameters) {
        this.kind = 22;
        this.second = service;
        this.first = parameters;
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 5 gets an AtomicReference and an ArrayMap, kind 19 a copied keyframe list and fresh
        // Options, kind 24 GET with a form content type. Any other value, for example 7, gets two
        // empty HashMaps.
        if (kind != 5) {
            if (kind != 19) {
                if (kind != 24) {
                    this.first = new HashMap<>();
                    this.second = new HashMap<>();
                    return;
                }
                this.first = HttpMethod.GET;
                this.second = "application/x-www-form-urlencoded";
                return;
            }
            // The items are copied into a new ArrayList, so later changes to this list do not
            // touch the KeyframeList.
            this.first = new ArrayList(new KeyframeList(5).items);
            this.second = new Options();
            return;
        }
        this.first = new AtomicReference<>();
        this.second = new ArrayMap<>();
    }

    public TypedHolder(HashMap map, String name) {
        this.kind = 7;
        this.first = map;
        this.second = name;
    }

    public TypedHolder(String name, Map values) {
        // Delegates to the kind 20 constructor and then copies the given entries into its empty
        // map; later changes to values are not reflected.
        this(name);
        ((Map)this.second).putAll(values);
    }

    public TypedHolder(Md5Hasher hasher) {
        this.kind = 21;
        this.first = hasher;
        // The set keeps insertion order and ignores duplicates.
        this.second = new LinkedHashSet();
    }

    public TypedHolder(String name) {
        this.kind = 20;
        this.first = name;
        this.second = new HashMap();
    }

    public TypedHolder(LazyJavaPackageFragmentProvider provider, JavaResolverCache cache) {
        this.kind = 23;
        this.first = provider;
        this.second = cache;
    }

    public TypedHolder(RowBounds rowBounds) {
        this.kind = 17;

        // first holds a copy of the bounds, so later changes to the caller's object do not move
        // this table's base row.
        RowBounds bounds = new RowBounds(rowBounds);
        this.first = bounds;
        // One slot per row from h to i inclusive; for example h=10 and i=14 give 5 slots, with
        // index 0 standing for row 10. Every slot starts null.
        RowEntry[] array = new RowEntry[rowBounds.i - rowBounds.h + 1];
        this.second = array;
    }

    @Override
    public String toString() { switch(this.kind) {
        case 17: {
            final Formatter formatter = new Formatter();
            String text;
            try {
                final RowEntry[] array = (RowEntry[])this.second;
                final int length = array.length;
                int n = 0;
                for (int i = 0; i < length; ++i) {
                    final RowEntry entry = array[i];
                    if (entry == null) {
                        formatter.format("%3d:    |   %n", n);
                        ++n;
                    } else {
                        formatter.format("%3d: %3d|%3d%n", n, entry.f, entry.e);
                        ++n;
                    }
                }

                text = formatter.toString();
            }
            catch (final Throwable t) {
                try {
                    formatter.close();
                }
                catch (final Throwable t2) {
                    t.addSuppressed(t2);
                }
                throw t;
            }
            formatter.close();
            return text;
        }
        default:
            return super.toString();
        }
    }

    /**
     * Returns first for every kind; only kinds 16 and 18 store a BitMatrix there.
     */
    public BitMatrix getValue() { switch(this.kind) {
        case 16:
            return (BitMatrix)this.first;
        default:
            return (BitMatrix)this.first;
    } }

    // Looks at the given row first, then at rows ever farther above and below it
    public RowEntry findNearbyEntry(int row) {
        final RowEntry[] array = ((RowEntry[])this.second);
        final RowEntry result = array[row - ((RowBounds)this.first).h];
        if (result != null) {
            return result;
        }

        for (int step = 1; step < 5; ++step) {
            int baseRow = ((RowBounds)this.first).h;
            final int from = row - baseRow - step;
            if (from >= 0) {
                final RowEntry above = ((RowEntry[])this.second)[from];
                if (above != null) {
                    return above;
                }
            }

            final int to = row - baseRow + step;
            final RowEntry[] array2 = ((RowEntry[])this.second);
            if (to < array2.length) {
                final RowEntry below = array2[to];
                if (below != null) {
                    return below;
                }
            }
        }

        return null;
    }

    /**
     * Kind 23 resolution. A top-level class is looked up in a package fragment of its parent name.
     * A nested class is resolved by first resolving its outer class recursively, then searching
     * that class's inner-classes scope by simple name.
     */
    public ClassDescriptor resolveClass(JavaClass javaClass) {
        FqName fqName = javaClass.getFqName();
        ClassDescriptor result = null;
        // When the class comes from source and a name exists, no lookup is made.
        if (fqName != null && javaClass.getLightClassOriginKind() == LightClassOriginKind.SOURCE) {
            Objects.requireNonNull((JavaResolverCache) this.second);
            return null;
        }
        JavaClass outer = javaClass.getOuterClass();
        if (outer == null) {
            // A top-level class without a qualified name cannot be placed in a package and gives
            // null.
            if (fqName == null) {
                return null;
            }
            LazyJavaPackageFragmentProvider provider = (LazyJavaPackageFragmentProvider) this.first;
            FqName parent = fqName.parent();
            Intrinsics.checkNotNullExpressionValue(parent, "fqName.parent()");
            Objects.requireNonNull(provider);
            // Only the first fragment returned for the package is consulted; when there is none
            // the result stays null.
            LazyJavaPackageFragment fragment = CollectionsKt.firstOrNull(ArrayUtils.s(provider.getPackageFragments(parent)));
            if (fragment != null) {
                LazyJavaPackageScope scope = fragment.getMemberScope().getJavaScope$descriptors_jvm();
                Objects.requireNonNull(scope);
                result = scope.findClassifierByJavaClass$descriptors_jvm(javaClass);
            }
            return result;
        }
        ClassDescriptor outerDescriptor = this.resolveClass(outer);
        MemberScope scope;
        if (outerDescriptor == null) {
            scope = null;
        }
        else {
            scope = outerDescriptor.getUnsubstitutedInnerClassesScope();
        }
        ClassifierDescriptor classifier;
        if (scope == null) {
            classifier = null;
        }
        else {
            classifier = scope.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER);
        }
        // A classifier that is not a ClassDescriptor, or a missing outer descriptor, gives null,
        // since result is still null on this path.
        return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : result;
    }

    /**
     * Converts an absolute row into a slot index of the kind 17 array; for example h=10 and row 12
     * give 2. No range check is made.
     */
    public int offsetFromBase(int row) {
        int baseRow = ((RowBounds)this.first).h;
        return row - baseRow;
    }

    /**
     * true selects second and false selects first; the cast is unchecked, so a slot that is not a
     * Map throws ClassCastException.
     */
    public Map<Key, h_2<?>> selectMap(boolean useSecond) {
        Object result = this.first;
        if (useSecond) {
            result = this.second;
        }
        return (Map) result;
    }
}
