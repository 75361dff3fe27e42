/*
 * Declares an empty class with no members or behaviour.
 */
package ngi.transjogja.apppublic.data.remote.dto

class `ThematicCategory$$ExternalSyntheticBackport0` {}
