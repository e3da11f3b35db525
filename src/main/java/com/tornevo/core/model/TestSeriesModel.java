/*
 * Holds a test series for display and purchase: id, title, logo, slug, prices, installment amount,
 * paid and offline flags, eligibility, three feature lines, and counts of free tests and PDFs, all
 * as strings. It can be built empty or from a QuizTestSeriesDataModel. Only the paid flag has a
 * setter.
 */
package com.tornevo.core.model;

// A test series: details, price, features and test counts.
public class TestSeriesModel {
    private String id;
    private String title;
    private String logo;
    private String testSeriesSlug;
    private String price;
    private String offerPrice;
    private String priceKicker;
    private String installmentAmount;
    private String isPaid;
    private String offlineTest;
    private String eligibility_name;
    private String feature1;
    private String feature2;
    private String feature3;
    private String freeTest;
    private String freeTestpdf;
    private String paidTestpdf;
    private String totalTestTitle;
    private String totaltestpdf;

    public TestSeriesModel() {
    }

    /**
     * Copies thirteen fields from the quiz series. testSeriesSlug, price, priceKicker,
     * offlineTest, eligibility_name and totaltestpdf are not read from the source and stay null,
     * so code that uses this path must not expect a base price or a slug.
     */
    public TestSeriesModel(QuizTestSeriesDataModel quizTestSeries) {
        this.id = quizTestSeries.getId();
        this.title = quizTestSeries.getTitle();
        this.logo = quizTestSeries.getLogo();
        this.offerPrice = quizTestSeries.getOfferPrice();
        this.installmentAmount = quizTestSeries.getInstallmentAmount();
        this.isPaid = quizTestSeries.getIsPaid();
        this.feature1 = quizTestSeries.getFeature1();
        this.feature2 = quizTestSeries.getFeature2();
        this.feature3 = quizTestSeries.getFeature3();
        this.freeTest = quizTestSeries.getFreetest();
        this.freeTestpdf = quizTestSeries.getFreetestpdf();
        this.paidTestpdf = quizTestSeries.getPaidtestpdf();
        this.totalTestTitle = quizTestSeries.getTotaltesttitle();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getTestSeriesSlug() {
        return testSeriesSlug;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * Returns the stored string rather than a boolean despite the is-prefix, so callers must
     * compare its text to decide whether the series is paid.
     */
    public String isPaid() {
        return isPaid;
    }

    /**
     * This is the only mutator, so the paid flag is the one value that can change after
     * construction.
     */
    public void setPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getOfflineTest() {
        return offlineTest;
    }

    public String getEligibility_name() {
        return eligibility_name;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getFreeTest() {
        return freeTest;
    }

    public String getFreeTestpdf() {
        return freeTestpdf;
    }

    public String getPaidTestpdf() {
        return paidTestpdf;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }
}
