/*
 * ScriptCall keeps four untyped holder fields whose contents depend on the constructor, and each
 * method works only with the matching constructor. The string constructors feed buildScript, which
 * joins the values into one JavaScript runFunction call. The JSONObject constructor treats funName
 * as a base directory and config as settings. It empties that directory's temp folder, and
 * newThread then builds download threads whose TaskRunner reports back through a Handler. The
 * four-t_2 constructor supplies a(), and the other constructors only fill the fields with empty
 * collections.
 */
package ads.controller;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import download.OfferDatabase;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import location.LocationLiveData;

import org.json.JSONObject;

import rf.c0_2;
import rf.y_2;

import uf.s_2;
import uf.t_2;

import app.threads.Dispatcher;
import cache.metadata.MetadataFile;
import storage.FileUtils;

// The holder fields keep different kinds of values depending on the constructor used.
public class ScriptCall implements t_2 {

    public static ScriptCall instance;

    public Object funName;
    public Object parameters;
    public Object config;
    public Object extra;

    /**
     * checkNotNullParameter throws on a null funToCall; the other three may be null, and
     * buildScript skips null or empty ones.
     */
    public ScriptCall(String funToCall , String param , String config , String extra){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(funToCall,"funToCall");
        this.funName = funToCall;
        this.parameters = param;
        this.config = config;
        this.extra = extra;
    }

    @Override
    public Object a() {
        // Each field is cast to t_2, so this works only after the four-t_2 constructor; parameters
        // and funName are unwrapped with a(), while config and extra go through s_2.b.
        return new y_2((com.google.android.play.core.assetpacks.c_2) ((t_2) parameters).a(), s_2.b((t_2) config), s_2.b((t_2) extra), (c0_2) ((t_2) funName).a());
    }

    public ScriptCall(String funToCall, String param, String config, String extra, int defaultsMask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(funToCall,"funToCall");
        // Bit 2 empties param, so for mask 6 both param and config become "" and only extra is
        // kept.
        param = (defaultsMask & 2) != 0 ? "" : param;
        // Bits 4 and 8 replace these two with an empty string; otherwise the passed values are kept.
        config = (defaultsMask & 4) != 0 ? "" : config;
        extra = (defaultsMask & 8) != 0 ? "" : extra;
        this.funName = funToCall;
        this.parameters = param;
        this.config = config;
        this.extra = extra;
    }

    /**
     * Example: funName "f", parameters "p", config "c", extra "" gives
     * "SSA_CORE.SDKController.runFunction('f?parameters=p','c');". An empty config lets extra take
     * the second argument position.
     */
    public String buildScript() {
        String s = "SSA_CORE.SDKController.runFunction('"+(String)funName;
        if (parameters!=null && ((String)parameters).length() > 0) {
            s = s+"?parameters="+(String)parameters;
        }
        if (config!=null && ((String)config).length() > 0) {
            s = s+"','"+(String)config;
        }
        if (extra!=null && ((String)extra).length() > 0) {
            s = s+"','"+(String)extra;
        }
        s = s + "');";
        return s;
    }

    public String adapterName() {
        // Needs config to be a JSONObject, so only the JSON constructor qualifies; a null config
        // or a missing or empty adapterName yields "SupersonicAds".
        return config!= null && !TextUtils.isEmpty(((JSONObject)config).optString("adapterName")) ? ((JSONObject)config).optString("adapterName") : "SupersonicAds";
    }

    /**
     * Deleting and then recreating the temp directory leaves it empty each time an instance is
     * built.
     */
    public ScriptCall(String str, JSONObject jSONObject) {
        funName = str;
        parameters = new BackgroundHandler(Dispatcher.backgroundThread.getLooper());
        config = jSONObject;
        FileUtils.deleteDirectory(tempPath());
        FileUtils.createDirectory(tempPath());
    }

    public String tempPath(){
        // funName must hold the base directory string here, joined with "temp".
        return FileUtils.buildPath((String) funName, "temp");
    }

    /**
     * Non-positive timeouts fall back to config, then to 5 seconds; e.g. connTimeout 0 with no key
     * gives 5000 ms. The thread is returned unstarted.
     */
    public Thread newThread(MetadataFile offerFile, String downloadURL, int connTimeout, int readTimeout, Handler handler) {
        if (connTimeout<=0){
            connTimeout = ((JSONObject)config).optInt("connectionTimeout", 5 /*5 seconds*/);
        }
        if (readTimeout<=0){
            readTimeout = ((JSONObject)config).optInt("readTimeout", 5 /*5 seconds*/);
        }
        return new Thread(new TaskRunner(new OfferDatabase(offerFile,downloadURL, (int) TimeUnit.SECONDS.toMillis(connTimeout), (int) TimeUnit.SECONDS.toMillis(readTimeout), tempPath()), handler));
    }

    /**
     * config and extra stay null with this constructor.
     */
    public ScriptCall(LocationLiveData fragment){
        this.funName = fragment;
        this.parameters = new ArrayList<>();
    }

    /**
     * Four empty collections; the LongSparseArray starts with capacity 10.
     */
    public ScriptCall() {
        this.parameters = new androidx.collection.ArrayMap<>();
        this.config = new SparseArray<>();
        this.extra = new androidx.collection.LongSparseArray<>(10);
        this.funName = new androidx.collection.ArrayMap<>();
    }

    /**
     * Arguments are not stored in order: typeface goes to funName, matching how a() reads the
     * fields.
     */
    public ScriptCall(t_2 accessibilityWindowType, t_2 inputDevice, t_2 font,t_2 typeface) {
        this.parameters = accessibilityWindowType;
        this.config = inputDevice;
        this.extra = font;
        this.funName = typeface;
    }
}
