/*
 * Retrofit callback for PaymentResponse calls that lets a request be enqueued with no follow-up.
 * The MainViewModel argument is not kept.
 */
package app.viewmodel;

import com.tornevo.core.model.PaymentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ignores both the response and the failure.
 */
public class PaymentNoOpCallback implements Callback<PaymentResponse> {
  public PaymentNoOpCallback(MainViewModel viewModel) {}

  @Override
  public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {}

  @Override
  public void onFailure(Call<PaymentResponse> call, Throwable t) {}
}
