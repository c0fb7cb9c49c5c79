package com.talnotec.thaiboxer.muaythai.activity.report.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.WeightDao;
import dao.WeightDao_Impl;

import w0.j_2;
import w0.m_2;
import w0.n_2;

public final class UserDatabase_Impl extends UserDatabase {
    public volatile WeightDao_Impl weightDao;
    public j_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new j_2(this, hashMap, hashMap2, "UserObject");
    }
    @Override
    public WeightDao getWeightDao() {
        // Double-checked creation. The unlocked read skips the lock once the DAO exists, and the
        // second check under the lock stops two threads from each building one.
        WeightDao_Impl dao;
        if (this.weightDao != null) {
            return this.weightDao;
        }
        synchronized (this) {
            if (this.weightDao == null) {
                this.weightDao = new WeightDao_Impl(this);
            }
            dao = this.weightDao;
        }
        return dao;
    }

    @Override
    public A0.c_2 e(w0.b_2 configuration) {
        n_2 openHelper = new n_2(configuration, new n_2.a_2(1) {
            public void a(B0.c_2 db) {
                // `date` is the primary key, so there is one row per date value. A second row with
                // the same date conflicts with that key.
                db.v("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`date`))");
                db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with the fixed id 42 stores the same hash string that is passed as the
                // first string argument to the helper below. Keep the two identical.
                db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b876491800495a6f13a2f3bc1267563')");
            }

            public void b(B0.c_2 db) {
                // Drops the only table, so every stored weight row is lost.
                db.v("DROP TABLE IF EXISTS `UserObject`");
                ArrayList arrayList = UserDatabase_Impl.this.g;
                if (arrayList != null) {
                    for (m_2.b_2 callback : (ArrayList<m_2.b_2>) arrayList) {
                        callback.getClass();
                    }
                }
            }

            public void c(B0.c_2 db) {
                ArrayList arrayList = UserDatabase_Impl.this.g;
                if (arrayList != null) {
                    for (m_2.b_2 callback : (ArrayList<m_2.b_2>) arrayList) {
                        callback.getClass();
                    }
                }
            }

            public void d(B0.c_2 db) {
                // The handle is stored before k and the callbacks run, so they already see it set.
                UserDatabase_Impl.this.a = db;
                UserDatabase_Impl.this.k(db);
                ArrayList arrayList = UserDatabase_Impl.this.g;
                if (arrayList != null) {
                    for (m_2.b_2 callback : (ArrayList<m_2.b_2>) arrayList) {
                        callback.a(db);
                    }
                }
            }

            public void e(B0.c_2 db) {
                y0.b_2.a(db);
            }

            @Override // w0.n_2.a_2
            public n_2.b_2 f(B0.c_2 db) {
                HashMap hashMap = new HashMap(3);
                // The first argument is 1 only for `date`, which matches its PRIMARY KEY in the
                // CREATE statement above.
                hashMap.put("date", new y0.c_2.a_2(1, "date", "INTEGER", null, true, 1));
                hashMap.put("weight", new y0.c_2.a_2(0, "weight", "REAL", null, true, 1));
                hashMap.put("height", new y0.c_2.a_2(0, "height", "REAL", null, true, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                y0.c_2 expected = new y0.c_2("UserObject", hashMap, hashSet, hashSet2);
                y0.c_2 existing = y0.c_2.a(db, "UserObject");
                // Any difference from the schema created above gives a failed result that carries
                // both table descriptions for the error text.
                if (expected.equals(existing)) {
                    return new n_2.b_2(true, null);
                }
                return new n_2.b_2(false, "UserObject(com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "0b876491800495a6f13a2f3bc1267563", "1760b534634696c7be26ac64d6559e32");
        Context context = configuration.a;
        A0.c_2.b_2 openHelperConfig = new A0.c_2.b_2(context, configuration.b, openHelper, false, false);
        return configuration.c.a(openHelperConfig);
    }

    @Override // w0.m_2
    public List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // w0.m_2
    public Set<Class<? extends I5.f_2>> h() {
        return new HashSet();
    }

    @Override // w0.m_2
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(WeightDao.class, Collections.emptyList());
        return hashMap;
    }
}
