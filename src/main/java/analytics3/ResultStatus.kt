/*
 * Lists result outcomes, each with a string code: success "1", fail "2".
 */
package analytics3

enum class ResultStatus(private val value: String){
    SUCCESS("1"),
    FAIL("2"),
}
