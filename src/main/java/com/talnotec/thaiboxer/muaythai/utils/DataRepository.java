package com.talnotec.thaiboxer.muaythai.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The app's bundled data, read from assets: the plans (plans.json) and the files they name.
 */
public class DataRepository {

    public final Context context;
    private HashMap<Integer, PlanInfo> planMap;

    public DataRepository(Context context) {
        this.context = context;
    }

    public String readAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    /** The plans by id, in the order plans.json lists them. */
    public synchronized HashMap<Integer, PlanInfo> getPlanMap() {
        if (planMap == null) {
            planMap = new LinkedHashMap<>();
            PlanInfo[] plans = new Gson().fromJson(readAsset("plans.json"), PlanInfo[].class);
            if (plans != null) {
                for (PlanInfo plan : plans) {
                    planMap.put(plan.id, plan);
                }
            }
        }
        return planMap;
    }
}
