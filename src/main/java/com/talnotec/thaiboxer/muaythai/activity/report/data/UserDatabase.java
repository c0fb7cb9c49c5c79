package com.talnotec.thaiboxer.muaythai.activity.report.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.WeightDao;

import w0.m_2;

/**
 * The volatile field lets a reference set on one thread be seen in full by others.
 */
public abstract class UserDatabase extends m_2 {

    public abstract WeightDao getWeightDao();

    public static volatile UserDatabase instance;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

}
