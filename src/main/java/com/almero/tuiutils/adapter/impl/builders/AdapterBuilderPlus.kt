/*
 * Overloads the + operator so that adapter builders chain into a CombinedAdapterBuilderImpl
 * holding an ordered list of child builders. The left operand comes first. A builder that equals
 * one already on the other side is not added again.
 */
@file:JvmName("CombinedAdapterBuilderImplKt")

package com.almero.tuiutils.adapter.impl.builders

import com.almero.tuiutils.adapter.AdapterBuilder

operator fun <A, B> AdapterBuilder<A>.plus(
    b: AdapterBuilder<B>
): CombinedAdapterBuilderImpl {
    // Adding a builder to an equal builder yields a combination with a single child.
    return if (this == b) {
        CombinedAdapterBuilderImpl(
            listOf(this as AdapterBuilder<Any>)
        )
    } else {
        CombinedAdapterBuilderImpl(
            listOf(this as AdapterBuilder<Any>, b as AdapterBuilder<Any>)
        )
    }
}

operator fun <A> CombinedAdapterBuilderImpl.plus(
    b: AdapterBuilder<A>
): CombinedAdapterBuilderImpl {
    // Appends b at the end. If b is already a child, the same combined instance is returned
    // unchanged.
    return if (!this.childrenBuilders.contains(b as AdapterBuilder<Any>)) {
        CombinedAdapterBuilderImpl(
            childrenBuilders = this.childrenBuilders + b
        )
    } else {
        this
    }
}

operator fun <A> AdapterBuilder<A>.plus(
    b: CombinedAdapterBuilderImpl
): CombinedAdapterBuilderImpl {
    // Puts this builder in front of the existing children unless it is already among them.
    return if (!b.childrenBuilders.contains(this as AdapterBuilder<Any>)) {
        CombinedAdapterBuilderImpl(
            childrenBuilders = listOf(this) + b.childrenBuilders
        )
    } else {
        b
    }
}
