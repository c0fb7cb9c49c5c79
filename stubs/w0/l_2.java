/*
 * Adapter, not a stand-in: Room.databaseBuilder under its short name; b() builds.
 */
package w0;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class l_2<T extends RoomDatabase> {

    public final RoomDatabase.Builder<T> builder;

    private l_2(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public static <T extends RoomDatabase> l_2<T> a(Context context, Class<T> klass, String name) {
        return new l_2<>(Room.databaseBuilder(context, klass, name));
    }

    public T b() {
        return builder.build();
    }
}
