/*
 * Operator for the type-4 function engine that pushes the boolean false onto the execution stack.
 */
package vm.ops;

import com.tom_roush.pdfbox.pdmodel.common.function.type4.ExecutionContext;
import com.tom_roush.pdfbox.pdmodel.common.function.type4.Operator;

class PushFalse implements Operator {

    @Override
    public void execute(ExecutionContext eng) {
        eng.getStack().push(false);
    }


}
