/*
 * Formats any mix of values, including nested and primitive arrays, into one line of text and
 * hands it to DebugInfo.log under a shared tag. The public static tag, prefix and indentLevel are
 * global state read on every log call, so changing them affects every later call.
 */
package app.ui;

import java.lang.reflect.Array;

public class DebugLog {

    public static String tag = "mydebug.aaa" ;
    public static String prefix = "" ;
    public static int indentLevel = 0;

    /**
     * Puts each element after a space inside brackets, recursing into nested arrays. An empty
     * array gives "[ ]", and an int[]{1, 2} gives "[ 1 2 ]".
     */
    public static String getArrayString(Object... args){
        String ret = ""; ret += "[" ;
        for(Object o : args){
            ret += " ";
            String str = "";
            if(o == null) {
                str += "null" ;
            }else if(o.getClass().isArray() ){
                str += DebugLog.getArrayString(toObjectArray(o)) ;
            }else{
                str += o.toString() ;
            }
            ret += str ;
        }
        ret += " ]" ;
        return ret ;
    }

    // Copies the elements of any array, primitive ones too, into an Object[]
    private static Object[] toObjectArray(Object array){
        Object[] items = new Object[Array.getLength(array)];
        for(int i = 0; i < items.length; i++){ items[i] = Array.get(array, i); }
        return items;
    }

    protected static String getTabIndent(){
        String ret = "";
        // Adds one tab per indent level; zero or a negative level gives no indent.
        for(int i = indentLevel;i>0;i--){ ret += "\t" ; }
        return  ret;
    }

    public static void log(Object... args){
        String log = "";
        log += DebugLog.prefix;
        for(Object o : args){
            log += " ";
            // The indent goes before every argument, not once per line. With prefix "" and level
            // 0, log("a", new int[]{1, 2}) builds " a [ 1 2 ]".
            log += DebugLog.getTabIndent();
            String str = "";
            if(o == null) {
                str += "null" ;
            }else if(o.getClass().isArray() ){
                str += DebugLog.getArrayString(toObjectArray(o)) ;
            }else{
                str += o.toString() ;
            }
            log += str ;
        }
        DebugInfo.log(DebugLog.tag , log);
    }

}
