/*
 * Value type pairing an optional payload with a Priority and an optional Integer code, whose
 * accessors are left abstract for AutoValue. Each of the three static factories builds a
 * PrioritizedPayloadImpl with a null code and a fixed priority: DEFAULT, VERY_LOW or HIGHEST.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Wraps a payload object together with its relative priority
 */
@AutoValue
public abstract class PrioritizedPayload<T>
{
	@Nullable
	public abstract Integer getCode();

	@NonNull
	public abstract Priority getPriority();

	@Nullable
	public abstract T getPayload();

	public static <T> PrioritizedPayload<T> ofDefault( @Nullable T oT )
	{
		// The constructor order is code, payload, priority, so the payload goes in the middle
		// argument.
		return new PrioritizedPayloadImpl<>( null, oT, Priority.DEFAULT );
	}

	public static <T> PrioritizedPayload<T> ofVeryLow( @Nullable T oT )
	{
		return new PrioritizedPayloadImpl<>( null, oT, Priority.VERY_LOW );
	}

	public static <T> PrioritizedPayload<T> ofHighest( @Nullable T oT )
	{
		return new PrioritizedPayloadImpl<>( null, oT, Priority.HIGHEST );
	}
}
