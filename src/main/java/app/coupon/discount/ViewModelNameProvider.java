package app.coupon.discount;

import np.b_2;

import pr.a_2;

public final class ViewModelNameProvider implements a_2 {
  public static String provide() {
    // Returns the class name from ViewModelNames after passing it through b_2.
    return b_2.checkNotNullFromProvides(ViewModelNames.provide());
  }
}
