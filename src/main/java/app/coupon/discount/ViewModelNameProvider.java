package app.coupon.discount;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Returns the class name from ViewModelNames after passing it through Preconditions.
    return Preconditions.checkNotNullFromProvides(ViewModelNames.provide());
  }
}
