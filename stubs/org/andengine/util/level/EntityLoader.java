/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

/** Makes the entity for an element of the given names. */
public abstract class EntityLoader<T> {
	private final String[] mEntityNames;

	public EntityLoader(final String... pEntityNames) {
		this.mEntityNames = pEntityNames;
	}

	public String[] getEntityNames() {
		return this.mEntityNames;
	}

	public abstract IEntity onLoadEntity(String pEntityName, IEntity pParent, Attributes pAttributes, T pEntityLoaderData) throws IOException;
}
