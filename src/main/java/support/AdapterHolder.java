/*
 * Holds three untyped slots whose meaning depends on the constructor that filled them. Each method
 * casts the slots to the types it expects, so it works only on an instance built by the matching
 * constructor. The billing-client constructor feeds the listener methods. The n8_2 constructor
 * plus a(zzae) and b(zzcuq) feed zzc. Three t_2 values feed a(). The adapter constructor feeds
 * onSuccess and onFailure, and the single-object constructor feeds setValues.
 */
package support;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzae;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzh;
import com.google.android.gms.internal.ads.zzboc;
import com.google.android.gms.internal.ads.zzbpe;
import com.google.android.gms.internal.ads.zzbqf;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzcsm;
import com.google.android.gms.internal.ads.zzcuq;
import com.google.android.gms.internal.ads.zzdqn;
import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.common.zzag;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import a5.b_2;

import rf.g1_2;
import rf.i1_2;
import rf.k1_2;

import ud.e9_2;
import ud.n8_2;
import ud.t5_2;

import uf.q_2;
import uf.s_2;
import uf.t_2;

import billing2.EndConnectionTask;

import kotlin.jvm.internal.Intrinsics;

public class AdapterHolder implements MediationAdLoadCallback, zzg, t_2
{
	/**
	 * Created lazily by getInstance and reused by every later call.
	 */
	public static AdapterHolder instance;


	public Object firstValue;

	public Object secondValue;

	public Object thirdValue;


	/**
	 * Slots become listener set, billing client and main handler. A null argument throws from the
	 * Kotlin null checks, and the LinkedHashSet drops duplicate listeners.
	 */
	public AdapterHolder(b_2 billingClient, Handler mainHandler)
	{
		Intrinsics.checkNotNullParameter(billingClient, "billingClient");
		Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
		this.secondValue = billingClient;
		this.thirdValue = mainHandler;
		this.firstValue = new LinkedHashSet<>();
	}
	
	public void addListener(Object paramObject)
	{
		((Set<Object>)firstValue).add(paramObject);
	}

	public void removeListener(Object paramObject)
	{
		Intrinsics.checkNotNullParameter(paramObject, "listener");
		((Set<Object>)firstValue).remove(paramObject);
		// The check runs after every removal, so removing the last listener, or any removal while
		// the set is already empty, posts another EndConnectionTask to the handler.
		if( ((Set<Object>)firstValue).size() == 0)
		{
			((Handler)thirdValue).post(new EndConnectionTask(this));
		}
	}
	
	
	// zzg
	@Override
	public zzg a(zzae parameters)
	{
		// Builder step that returns this for chaining; both this and b(zzcuq) must run before zzc
		// casts their slots.
		this.thirdValue = parameters;
		return this;
	}
	
	// zzg
	@Override
	public zzg b(zzcuq component)
	{
		this.secondValue = component;
		return this;
	}	

	@Override
	public zzh zzc()
	{
		// The provider in the first slot must come from the n8_2 constructor; each builder value
		// is passed with its expected class to zzgwm.a before construction.
		zzgwm.a((zzcuq)this.secondValue, zzcuq.class);
		zzgwm.a((zzae)this.thirdValue, zzae.class);
		return new e9_2((n8_2)firstValue, (zzae)this.thirdValue, new zzcsm(), new zzdqn(), (zzcuq)this.secondValue, null, null, null);
	}
	
	

	@Override
	public Object a()
	{
		Context getContext = ((i1_2) ((t_2)firstValue)).a();
		q_2 reporter1 = s_2.b((t_2)secondValue);
		q_2 reporter2 = s_2.b((t_2)thirdValue);

		// A null g1_2.a(context) selects the second slot's reporter, otherwise the third's; a null
		// result throws NullPointerException with this message.
		k1_2 testAd = (k1_2)(g1_2.a(getContext) == null ? reporter1.a() : reporter2.a());
		Objects.requireNonNull(testAd, "Cannot return null from a non-@Nullable @Provides method");
		return testAd;
	}
	
	
	public static synchronized AdapterHolder getInstance()
	{
		if(instance == null)
		{
			// Type 0 is not 8, so the defaults are FALSE, "Not Applicable" and a fixed revision
			// string until reflection replaces them.
			instance = new AdapterHolder(0);
			try
			{
				Class<?> clazz = Class.forName("com.smartadserver.android.library.coresdkdisplay.BuildConfig");
				Field isDebug = clazz.getDeclaredField("DEBUG");
				Field coreVersionField = clazz.getDeclaredField("CORE_VERSION_NAME");
				Field revisionNumberField = clazz.getDeclaredField("REVISION_NUMBER");
				final Object buildConfigObject = clazz.newInstance();

				// Any exception is swallowed; because slots are written one by one, a failure
				// after this line leaves a mix of read and default values.
				instance.firstValue = (boolean)(Boolean)isDebug.get(buildConfigObject);
				instance.secondValue = (String)coreVersionField.get(buildConfigObject);
				instance.thirdValue = (String)revisionNumberField.get(buildConfigObject);
			}
			catch(Exception ignore)
			{
			}
		}

		return instance;
	}

	
	/**
	 * Needs the single-object constructor: fills the n4.b_2 in the first slot and returns the
	 * object passed to that constructor.
	 */
	public Object setValues(float startTime, float endTime, Object startValue, Object endValue, float progress, float adjustedProgress, float totalProgress)
	{
		((n4.b_2 )(this.firstValue)).a = startValue;
        ((n4.b_2 )(this.firstValue)).b = endValue;
		return this.thirdValue;
	}
	
	@Override
	public Object onSuccess(Object result)
	{
		t5_2 callback = null;
		MediationAppOpenAd ad = (MediationAppOpenAd)result;
		
			// A null ad is logged and reported to the callback in the first slot, and null is
			// returned.
			if(ad == null)
			{
				zzbzr.g("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
				try
				{
					((zzbpe)this.firstValue).b("Adapter returned null.");
				}
				catch (RemoteException e)
				{
					zzbzr.e("", e);
				}
			}
			else
			{
				// The ad is stored in the adapter's field g before the callback is notified; a
				// RemoteException is only logged.
				try
				{
					((zzbqf)this.thirdValue).g = (MediationAppOpenAd)ad;
					((zzbpe)this.firstValue).zzg();
				}
				catch (RemoteException e) 
				{
					zzbzr.e("", e);
				}

				// The wrapper around the listener is returned even if notifying the callback
				// threw.
				callback = new t5_2((zzboc) this.secondValue);
			}
	
			return callback;
	}
	
	
	@Override
	public void onFailure(AdError error) {
			// A RemoteException while forwarding the error is logged, not rethrown.
			try
			{
				((zzbpe)this.firstValue).a(error.b());
			}
			catch (RemoteException e)
			{
				zzbzr.e("", e);
			}
	}	

	public AdapterHolder(byte[] setSettings, String setVersionName, String setEventId)
	{
		this.firstValue = setSettings;
		this.secondValue = setVersionName;
		this.thirdValue = setEventId;
	}

	/**
	 * Unlike the previous constructor, the byte array goes in the third slot and the version name
	 * in the second.
	 */
	public AdapterHolder(final Map setSettings, byte[] setFirebusMessage,
			String setVersionName)
	{
		this.firstValue= setSettings;
		this.thirdValue = setFirebusMessage;
		this.secondValue = setVersionName;
	}

	public AdapterHolder(Object setMediaPeriodCallback)
	{
		this.firstValue = new n4.b_2();
		this.thirdValue = null;
		
		this.thirdValue = setMediaPeriodCallback;
	}
	
	public AdapterHolder(String label, zzag firstEntry, zzag secondEntry)
	{
		this.secondValue = label;
		this.firstValue = firstEntry;
		this.thirdValue = secondEntry;
	}
	
	public AdapterHolder(n8_2 setProvider)
	{
		this.firstValue = setProvider;
	}
	
	public AdapterHolder(zzbqf adapter, zzbpe adCallback, zzboc adapterListener)
	{
		this.thirdValue = adapter;
		this.firstValue = adCallback;
		this.secondValue = adapterListener;
	}
	
	public AdapterHolder(t_2 setLinkService, t_2 setMqttService, t_2 setDownloader)
	{
    		this.firstValue = setLinkService;
    		this.secondValue = setMqttService;
    		this.thirdValue = setDownloader;
	}
	
	
	/**
	 * Any type other than 8 gives FALSE, "Not Applicable" and a fixed revision string; type 8
	 * gives three empty lists.
	 */
	public AdapterHolder(final int type)
	{
		if(type != 8)
		{
			this.firstValue = Boolean.FALSE;
			this.secondValue = "Not Applicable";
			this.thirdValue = "92347fe";
		}
		else
		{
			this.firstValue = new ArrayList<>();
			this.secondValue = new ArrayList<>();
			this.thirdValue = new ArrayList<>();
		}
		
	}
}
