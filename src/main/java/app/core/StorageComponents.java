/*
 * Builds ComponentBuilder registrations that provide a StorageService. instanceComponent creates
 * the service at once from two file names. contextComponent declares a Context dependency and
 * defers creation to a factory, which calls provideStorage with the container.
 */
package app.core;

import android.content.Context;

public class StorageComponents
{
	public static ComponentBuilder < ? > instanceComponent( String sFileName, String sSecuredFileName )
	{
		return ComponentBuilder.of(
				StorageService.create( sFileName, sSecuredFileName ),
				StorageService.class
		);
	}

	public static ComponentBuilder < ? > contextComponent( String sName, StorageComponents.NameResolver< Context > oResolver )
	{
		return ComponentBuilder.builder( StorageService.class )
				.add(Dependency.g( Context.class) )
				.factory( oContainer -> provideStorage( sName, oResolver, oContainer ) )
				.build();
	}

	public static StorageService provideStorage( String sName, StorageComponents.NameResolver oResolver, ComponentContainer oFactory)
	{
		// Whatever oFactory.a returns for Context.class is cast to Context and given to the
		// resolver, and the resolver's string becomes the second argument to
		// StorageService.create.
		return StorageService.create(
				sName,
				oResolver.resolve( (Context) oFactory.a( Context.class ) )
		);
	}

	public interface NameResolver< T >
	{
		String resolve( T oT );
	}
}
