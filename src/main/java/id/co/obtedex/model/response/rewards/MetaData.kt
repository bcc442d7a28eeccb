/*
 * Declares an empty class with no fields, parameters or behaviour.
 */
package id.co.obtedex.model.response.rewards

class MetaData
