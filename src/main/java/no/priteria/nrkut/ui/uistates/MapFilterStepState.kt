/*
 * Three fixed steps a map filter flow can be in.
 */
package no.priteria.nrkut.ui.uistates

sealed class MapFilterStepState {

    object FilterStepOne : MapFilterStepState()

    object FilterStepTwo : MapFilterStepState()

    object FilterStepThree : MapFilterStepState()

}
