package vm.ops;

class PushFalse implements EbookReadingStyle {

    @Override
    public void execute(ExecutionContext eng) {
        // The literal is autoboxed, so the stack receives Boolean.FALSE.
        eng.getStack().push(false);
    }


}
