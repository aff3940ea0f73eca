/*
 * Declares an empty class that has no members or behaviour.
 */
package com.quametia.sync.ui.charge

class ChargeRepository
