/* Stand-in (play-services-fitness is not served): the ui build's short name of FitnessActivities' name list (a). */
package e.d.b.a.g.g;

public final class o0 {

    private o0() {
    }

    /**
     * The list stops at martial_arts here, while Google Fit's activity list goes on much further.
     */
    public static final String[] a = {"in_vehicle", "biking", "on_foot", "still", "unknown", "tilting",
            "walking", "running", "aerobics", "badminton", "baseball", "basketball", "biathlon",
            "handbiking", "mountain_biking", "road_biking", "spinning", "stationary_biking",
            "utility_biking", "boxing", "calisthenics", "circuit_training", "cricket", "dancing",
            "elliptical", "fencing", "football.american", "football.australian", "football.soccer",
            "frisbee_disc", "gardening", "golf", "gymnastics", "handball", "hiking", "hockey",
            "horseback_riding", "housework", "jumping_rope", "kayaking", "kettlebell_training",
            "kickboxing", "kitesurfing", "martial_arts"};
}
