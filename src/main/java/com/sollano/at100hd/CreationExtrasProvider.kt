package com.sollano.at100hd

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Invokes the [extrasProducer] if it is not null and it returns a value, otherwise returns the
 * default [CreationExtras] of the [activity].
 */
class CreationExtrasProvider(
		private val extrasProducer: (() -> CreationExtras)?,
		private val activity: ComponentActivity
) : () -> CreationExtras {
	/**
	 * The fallback applies only when no producer was given, because the producer's return type is
	 * non-null.
	 */
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
