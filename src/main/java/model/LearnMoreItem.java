package model;

/**
 * One nutrient shown with a ProgressStackedView: the bar's three colours ("#RRGGBB"), its scale
 * (maxValue), the two limits that split it (firstValue, secondValue) and the amount drawn over it
 * (thirdValue).
 */
public class LearnMoreItem {

    public String firstColor;
    public String secondColor;
    public String thirdColor;
    public float maxValue;
    public float firstValue;
    public float secondValue;
    public float thirdValue;
}
