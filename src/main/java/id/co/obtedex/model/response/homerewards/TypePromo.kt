/*
 * NULL is an ordinary constant, so the non-null SolnoNiaData.typePromo field can still hold it.
 */
package id.co.obtedex.model.response.homerewards

enum class TypePromo{
    PROMO,ADSERVER,NULL
}
