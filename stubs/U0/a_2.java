/*
 * Stand-in: WorkManager's Dependency row (work_spec_id, prerequisite_id) under its short name. R8
 * merged its insert into HistoryItemInsertAdapter's other branch, which the app never takes.
 */
package U0;

public final class a_2 {

    /**
     * Starts null; WorkManager's Dependency takes both values in its constructor.
     */
    public String a;
    public String b;
}
