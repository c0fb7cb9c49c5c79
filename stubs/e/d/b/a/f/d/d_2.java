/* Stand-in (play-services-fitness is not served): the ui build's short name of HealthDataTypes, the types DoneActivity maps names to. */
package e.d.b.a.f.d;

import com.google.android.gms.fitness.data.DataType;

public final class d_2 {

    private d_2() {
    }

    public static final DataType a = DataType.create("com.google.blood_pressure");
    public static final DataType b = DataType.create("com.google.blood_glucose");
    public static final DataType c = DataType.create("com.google.oxygen_saturation");
    public static final DataType d = DataType.create("com.google.body.temperature");
    public static final DataType e_4 = DataType.create("com.google.body.temperature.basal");
    public static final DataType f = DataType.create("com.google.cervical_mucus");
    public static final DataType g = DataType.create("com.google.cervical_position");
    public static final DataType h = DataType.create("com.google.menstruation");
    public static final DataType i = DataType.create("com.google.ovulation_test");
    public static final DataType j = DataType.create("com.google.vaginal_spotting");
    public static final DataType k = DataType.create("com.google.blood_pressure.summary");
    public static final DataType l = DataType.create("com.google.blood_glucose.summary");
    public static final DataType m = DataType.create("com.google.oxygen_saturation.summary");
    public static final DataType n = DataType.create("com.google.body.temperature.summary");
    public static final DataType o = DataType.create("com.google.body.temperature.basal.summary");
}
