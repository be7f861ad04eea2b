/*
 * Chaining setters for a vertical divider's id and for its size and margin resource ids.
 */
package ui.epoxy.divider;

public interface DividerVerticalModelBuilder {

    DividerVerticalModelBuilder id(CharSequence id);

    DividerVerticalModelBuilder dimenRes(Integer dimenRes);

    DividerVerticalModelBuilder topMarginRes(Integer topMarginRes);

    DividerVerticalModelBuilder bottomMarginRes(Integer bottomMarginRes);
}
