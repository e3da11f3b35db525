package app.adapter;

public class PricingPlanAdapter {
}
