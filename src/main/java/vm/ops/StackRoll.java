/*
 * Rotates the top items of the execution stack. It pops a shift count and a window size, then
 * rolls that many top items by the shift.
 */
package vm.ops;

import com.tom_roush.pdfbox.pdmodel.common.function.type4.ExecutionContext;
import com.tom_roush.pdfbox.pdmodel.common.function.type4.Operator;

import java.util.LinkedList;
import java.util.Stack;

class StackRoll implements Operator {

    @Override
    public void execute(ExecutionContext eng) {
        Stack<Object> stack = eng.getStack();

        // The shift is on top and the window size beneath it. Both are popped even when the shift
        // is zero.
        int numRolls = ((Number) stack.pop()).intValue();
        int itemsToRoll = ((Number) stack.pop()).intValue();

        if (numRolls == 0) {
            return;
        }

        if (itemsToRoll < 0) {
            throw new IllegalArgumentException("rangecheck: " + itemsToRoll);
        }

        LinkedList<Object> temp = new LinkedList<Object>(); // one for the left pivot and one for the right
        LinkedList<Object> temp2 = new LinkedList<Object>();

        // A negative shift moves items downward. With a b c d, a window of 3 and a shift of -1,
        // temp2 takes c d and temp takes b, giving a c d b.
        if (numRolls < 0) {
            for (int i = 0, len = itemsToRoll + numRolls; i < len; i++) {
                temp2.addFirst(stack.pop());
            }

            for (; numRolls < 0; numRolls++) {
                temp.addFirst(stack.pop());
            }

            stack.addAll(temp2);

            stack.addAll(temp);

        } else {

            // A positive shift moves items upward. With a b c d, a window of 3 and a shift of 1,
            // temp takes d and temp2 takes b c; putting temp back first gives a d b c.
            int len = itemsToRoll - numRolls;
            for (; numRolls > 0; numRolls--) {
                temp.addFirst(stack.pop());
            }

            for (int i = 0; i < len; i++) {
                temp2.addFirst(stack.pop());
            }

            stack.addAll(temp);

            stack.addAll(temp2);
        }
    }

}
