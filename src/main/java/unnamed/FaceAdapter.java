/*
 * Loads the face icons for the write screen from an XML asset into two parallel arrays. Index i of
 * faceResIds is the drawable for index i of faceNames. The adapter then shows one 45x45 image for
 * each entry, so a grid position maps straight to a face and its name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.callenix.jirgige.android.ui.write.WriteActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FaceAdapter extends BaseAdapter {

	/**
	 * The writeActivity argument is not kept. Loading runs here because getCount and getView read
	 * the arrays right away.
	 */
	public FaceAdapter(WriteActivity writeActivity, Context context) {
		this.context = context;
		loadFaces();
	}

	private String[] faceNames;
	private Context context;
	private Integer[] faceResIds;

	// Reads the face icons (resource name, face name) from the bundled XML asset.
	private void loadFaces() {
		// With a null context or a failed parse, both arrays stay null, and every accessor below
		// dereferences them.
		if (context != null) {
			try {
				DocumentBuilderFactory documentbuilderfactory = null;
				DocumentBuilder documentbuilder = null;
				Document document = null;
				Element element = null;
				documentbuilderfactory = DocumentBuilderFactory.newInstance();
				documentbuilder = documentbuilderfactory.newDocumentBuilder();
				// The stream is closed in finally, so it is released even when parse throws.
				InputStream faces = context.getResources().getAssets().open("xml/face_images.xml");
				try {
					document = documentbuilder.parse(faces);
				} finally {
					faces.close();
				}
				element = document.getDocumentElement();
				NodeList nodelist = element.getElementsByTagName("face");
				// Both arrays are sized from the count of face elements. An empty list gives
				// zero-length arrays and a count of 0.
				faceResIds = new Integer[nodelist.getLength()];
				faceNames = new String[nodelist.getLength()];
				int i = 0;
				// The loop works like a plain for loop: it breaks once i reaches the node count.
				do {
					if (i >= nodelist.getLength())
						break;
					NamedNodeMap resattribute = null;
					Node item = nodelist.item(i);
					resattribute = item.getAttributes();
					// Attribute 0 is resolved in this package with a null type, so it must hold
					// the type too, as in "drawable/smile". getIdentifier returns 0 when nothing
					// matches.
					int j = context.getResources().getIdentifier(
						resattribute.item(0).getNodeValue(), null, context.getPackageName());
					faceResIds[i] = j;
					String name = resattribute.item(1).getNodeValue();
					faceNames[i] = name;
					i++;
				} while (true);
			} catch (IOException e) {
				Log.e("#", String.valueOf(e.getLocalizedMessage()));
			} catch (SAXException e) {
				Log.e("#", String.valueOf(e.getMessage()));
			} catch (ParserConfigurationException e) {
				Log.e("#", String.valueOf(e.getMessage()));
			}
		}
	}

	/**
	 * Returns the name stored at the same index as the icon getView shows.
	 */
	public final String getFaceName(int i) {
		return faceNames[i];
	}

	@Override
	public final int getCount() {
		return faceResIds.length;
	}

	@Override
	public final Object getItem(int i) {
		// Returns the boxed position, not the resource id.
		return Integer.valueOf(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A recycled view is reused as is; only a new one gets its size, scale type and focus
		// setting.
		ImageView imageview = (ImageView)view;
		if (view == null) {
			imageview = new ImageView(context);
			imageview.setLayoutParams(new AbsListView.LayoutParams(45, 45));
			imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
			imageview.setFocusable(false);
		}
		// The image is set on every call, because a recycled view still shows its previous face.
		imageview.setImageResource(faceResIds[i]);
		return imageview;
	}

}
