/*
 * Wraps a map as a log node of type "measure", converting it to JSON once at construction.
 */
package log.core;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;

import java.util.Map;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MeasureNode extends Node2 {

    public JSONObject data;

    public MeasureNode(Map<String, Object> map) {
        try {
            JSONObject jsonObject = f_2.f(map);
            // An empty map leaves data null, as a conversion error does, and getData then returns
            // null.
            if (jsonObject.length() > 0) {
                this.data = jsonObject;
            }
        } catch (JSONException e) {
            Logger.getSharedInstance().logMessage("SCSLogMeasureNode", "Error while creating the SCSLogMeasureNode");
        }
    }

    @Override
    public String getType() {
        return "measure";
    }

    @Override
    public JSONObject getData() {
        return data;
    }
}
