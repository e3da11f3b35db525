package app.adapter;

public class CoursePricingPlanAdapter {
}
