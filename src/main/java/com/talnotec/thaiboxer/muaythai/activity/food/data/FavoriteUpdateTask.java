package com.talnotec.thaiboxer.muaythai.activity.food.data;

public final class FavoriteUpdateTask implements Runnable {
    public final FoodRepository repository;
    public final boolean isFavorite;
    public final long foodId;

    public FavoriteUpdateTask(FoodRepository repository, long foodId, boolean isFavorite) {
        this.repository = repository;
        this.foodId = foodId;
        this.isFavorite = isFavorite;
    }

    @Override
    public void run() {
        // foodId is passed as setFavorite's id argument, and isFavorite becomes the 1 or 0 flag.
        this.repository.dao.setFavorite(this.foodId, this.isFavorite);
    }
}
