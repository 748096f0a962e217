/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a level with SAX, hands each element to the loader registered for its name and attaches
 * what it returns to the entity of the enclosing element.
 */
public class SimpleLevelLoader {
	private final SimpleLevelEntityLoaderData mEntityLoaderData;
	private final Map<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>>();

	public SimpleLevelLoader(final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mEntityLoaderData = new SimpleLevelEntityLoaderData(pVertexBufferObjectManager);
	}

	public void registerEntityLoader(final EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for (final String entityName : pEntityLoader.getEntityNames()) {
			this.mEntityLoaders.put(entityName, pEntityLoader);
		}
	}

	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) {
		final Deque<IEntity> parents = new ArrayDeque<IEntity>();
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
					final EntityLoader<SimpleLevelEntityLoaderData> entityLoader = mEntityLoaders.get(pQualifiedName);
					if (entityLoader == null) {
						throw new SAXException("No EntityLoader for: '" + pQualifiedName + "'");
					}
					final IEntity parent = parents.peek();
					try {
						final IEntity entity = entityLoader.onLoadEntity(pQualifiedName, parent, pAttributes, mEntityLoaderData);
						if (parent != null) {
							parent.attachChild(entity);
						}
						parents.push(entity);
					} catch (final IOException e) {
						throw new SAXException(e);
					}
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
					parents.pop();
				}
			});
		} catch (final Exception e) {
			throw new IllegalStateException("Could not load level from asset: " + pAssetPath, e);
		}
	}
}
