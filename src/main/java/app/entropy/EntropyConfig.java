/*
 * Immutable holder pairing a string with a long, compared and hashed on both fields so equal pairs
 * collapse in hash-based collections.
 */
package app.entropy;

import java.util.Objects;

public final class EntropyConfig
{
	public final String trash;

	public final long pingJitter;
	
	/**
	 * Initializes configuration with given parameters.
	 */
	public EntropyConfig(String trash, long pingJitter)
	{
		this.trash = trash;
		this.pingJitter = pingJitter;
	}

	@Override
	public String toString()
	{
		return "EntropyConfig{" + "trash='" + trash + '\'' + ", pingJitter=" + pingJitter + '}';
	}

	@Override
	public boolean equals(Object o)
	{
		// Requires the exact same runtime class; two null strings count as equal through
		// Objects.equals.
		if (o == null || getClass() != o.getClass()) return false;
		EntropyConfig that = (EntropyConfig) o;

		return Objects.equals(trash, that.trash)
			&& Objects.equals(pingJitter, that.pingJitter);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(trash, pingJitter);
	}
}
