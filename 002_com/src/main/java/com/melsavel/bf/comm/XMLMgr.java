package com.melsavel.bf.comm;

import java.io.File;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the elements of a work-order document and writes it out as UTF-8 XML.
 */
public class XMLMgr {

	/**
	 * Only creates the root; the caller appends it to the document.
	 */
	public Element createRootElement(Document doc, String name) {
		return doc.createElement(name);
	}

	/**
	 * Returns the new empty child so the caller can hang further elements under it.
	 */
	public Element createNonValueElement(Document doc, Element parent, String name) {
		Element element = doc.createElement(name);
		parent.appendChild(element);
		return element;
	}

	/**
	 * A null value, such as an empty database column, is written as empty text.
	 */
	public Element createElement(Document doc, Element parent, String name, String value) {
		Element element = createNonValueElement(doc, parent, name);
		element.appendChild(doc.createTextNode(value == null ? "" : value));
		return element;
	}

	public void writeUTF(Document doc, String fileName) throws Exception {
		// A new transformer on each call, so the properties set below never carry over between
		// documents.
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		// Indents the written XML; an existing file of that name is overwritten.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(new File(fileName)));
	}
}
