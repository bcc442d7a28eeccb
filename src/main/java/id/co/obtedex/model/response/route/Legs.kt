package id.co.obtedex.model.response.route

import oh.c_2

/**
 * stepList stays null until assigned, and only this class can assign it.
 */
class Legs {

    @c_2("steps")
    var stepList: ArrayList<Steps>? = null
        private set
}
