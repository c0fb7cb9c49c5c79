package com.talnotec.thaiboxer.muaythai.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's bundled data, read from assets: the plans (plans.json), each plan's days
 * (plan/<planKey>, replaced by the user's saved copy once edited) and the exercise catalogue
 * (exercises.json).
 */
public class DataRepository {

    public final Context context;
    private HashMap<Integer, PlanInfo> planMap;
    private List<ExerciseObject> exercises;

    public DataRepository(Context context) {
        this.context = context;
    }

    public String readAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return read(in);
        } catch (IOException e) {
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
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

    /** The catalogue; an exercise's id is its index in this list. */
    public synchronized List<ExerciseObject> getExercises() {
        if (exercises == null) {
            exercises = new ArrayList<>(Arrays.asList(
                    new Gson().fromJson(readAsset("exercises.json"), ExerciseObject[].class)));
        }
        return exercises;
    }

    private File savedPlan(String planKey) {
        return new File(context.getFilesDir(), "plan_" + planKey);
    }

    /** The days of a plan: the saved copy if the user edited it, else the bundled one. */
    public ArrayList<PlanObject> getPlans(String planKey) {
        String json;
        File saved = savedPlan(planKey);
        if (saved.exists()) {
            try (InputStream in = new FileInputStream(saved)) {
                json = read(in);
            } catch (IOException e) {
                json = readAsset("plan/" + planKey);
            }
        } else {
            json = readAsset("plan/" + planKey);
        }
        ArrayList<PlanObject> plans = new ArrayList<>();
        try {
            JSONArray days = new JSONArray(json);
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                PlanObject plan = new PlanObject();
                plan.name = day.getString("name");
                plan.focus = day.getString("focus");
                plan.offset = i * 25;
                JSONArray actions = day.getJSONArray("exercises");
                for (int j = 0; j < actions.length(); j++) {
                    JSONObject action = actions.getJSONObject(j);
                    plan.addAction(new PlanObject.ActionObject(action.getInt("actionId"), action.getInt("time")));
                }
                plans.add(plan);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return plans;
    }

    /** Keeps the user's edited days of a plan, in the format of the bundled days file. */
    public void savePlan(String planKey, String json) {
        try (FileOutputStream out = new FileOutputStream(savedPlan(planKey))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The catalogue's exercise names, by id. */
    public List<String> getExerciseNames() {
        List<String> names = new ArrayList<>();
        for (ExerciseObject exercise : getExercises()) {
            names.add(exercise.name);
        }
        return names;
    }
}
