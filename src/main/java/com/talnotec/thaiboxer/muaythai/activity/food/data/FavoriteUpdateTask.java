package com.talnotec.thaiboxer.muaythai.activity.food.data;

public final class FavoriteUpdateTask implements Runnable {
    public final FoodRepository dao;
    public final boolean isFavorite;
    public final long mealDate;

    public FavoriteUpdateTask(FoodRepository dao, long mealDate, boolean isFavorite) {
        this.dao = dao;
        this.mealDate = mealDate;
        this.isFavorite = isFavorite;
    }

    @Override
    public void run() {
        // mealDate is passed as setFavorite's id argument, and isFavorite becomes the 1 or 0 flag.
        this.dao.dao.setFavorite(this.mealDate, this.isFavorite);
    }
}
