/*
 * Holds a language as a list item whose code and number can only be set inside the class, with an
 * id built from name and number.
 */
package unnamed

class LanguageOption : ListItem {
    var name: String? = null
    var code: String? = null
        private set
    var number : Int=0
        private set
    var isAR: Boolean = false
    constructor(name: String, code: String, number: Int) : super() {
        this.name = name
        this.code = code
        this.number = number
        // For name "English" and number 2, the id becomes "English+2".
        setId((name + "+" + number.toString()))
    }
    constructor(name: String, code: String, number: Int,isAR:Boolean) : super() {
        this.name = name
        this.code = code
        this.number = number
        setId((name + "+" + number.toString()))
        this.isAR = isAR
    }
}
