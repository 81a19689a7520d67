package com.melnelor.common.util;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the platform's common library: XML (dom4j) and .bml packages (a zip holding XML
 * files, java.util.zip) for exporting and importing beans.
 * <p>
 * A bean is written as one element whose children are its String properties (those with a getter
 * and a setter), one child per non-null value, the text being the value. Every file made here
 * lives in a new temporary folder.
 * Failures are thrown unchecked (UncheckedIOException, IllegalArgumentException).
 */
public final class XmlUtil {

	private static final String BML_EXT = ".bml";

	private XmlUtil() {
	}

	/** A new empty document. */
	public static Document createDocument() {
		return DocumentHelper.createDocument();
	}

	/** Parses XML from in (left open). */
	public static Document readDocument(InputStream in) {
		try {
			return new SAXReader().read(in);
		} catch (DocumentException e) {
			throw new IllegalArgumentException("Invalid XML: " + e.getMessage(), e);
		}
	}

	/** Writes the document as UTF-8 to a temporary file called name. */
	public static File xml2File(Document document, String name) {
		File file = new File(createTempDir(), name);
		try (OutputStream out = Files.newOutputStream(file.toPath())) {
			// Indented, but text is kept exactly as it is (no trimming); a carriage return is
			// written as a character reference, since a parser turns a raw one into a line feed.
			OutputFormat format = new OutputFormat("\t", true, "UTF-8");
			XMLWriter writer = new XMLWriter(out, format) {
				@Override
				protected String escapeElementEntities(String text) {
					return super.escapeElementEntities(text).replace("\r", "&#13;");
				}
			};
			writer.write(document);
			writer.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}

	/**
	 * Packs the xml file into a new temporary zip named after name (".bml" is added unless name
	 * already ends with it); the entry keeps the xml file's own name.
	 */
	public static File getBmlFile(File xml, String name) {
		String fileName = name;
		if (!fileName.toLowerCase().endsWith(BML_EXT)) {
			fileName += BML_EXT;
		}
		File bml = new File(createTempDir(), fileName);
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(bml.toPath()), StandardCharsets.UTF_8)) {
			zip.putNextEntry(new ZipEntry(xml.getName()));
			Files.copy(xml.toPath(), zip);
			zip.closeEntry();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bml;
	}

	/** Saves the uploaded stream (left open) to a temporary file called name. */
	public static File getBmlFile(InputStream in, String name) {
		File file = new File(createTempDir(), name);
		try {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}

	/** Unpacks the zip's files into a new temporary folder and returns the folder. */
	public static File getUnZipFile(File bml) {
		File dir = createTempDir();
		try (ZipFile zip = new ZipFile(bml, StandardCharsets.UTF_8)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (!entry.isDirectory()) {
					try (InputStream in = zip.getInputStream(entry)) {
						Files.copy(in, new File(dir, new File(entry.getName()).getName()).toPath());
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return dir;
	}

	/**
	 * Adds &lt;tag&gt; to parent with one child per String, non-null property of bean and returns
	 * it; a null bean adds nothing and gives null.
	 */
	public static Element object2Element(Element parent, Object bean, String tag) {
		if (bean == null) {
			return null;
		}
		Element element = parent.addElement(tag);
		BeanWrapper wrapper = new BeanWrapperImpl(bean);
		for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
			if (pd.getReadMethod() == null || pd.getWriteMethod() == null
					|| !String.class.equals(pd.getPropertyType())) {
				continue;
			}
			Object value = wrapper.getPropertyValue(pd.getName());
			if (value != null) {
				element.addElement(pd.getName()).setText((String) value);
			}
		}
		return element;
	}

	/**
	 * Sets each writable String property of target named by a child of element to the child's text
	 * and returns target.
	 */
	public static Object element2Object(Element element, Object target) {
		if (element == null || target == null) {
			return target;
		}
		BeanWrapper wrapper = new BeanWrapperImpl(target);
		for (Element child : element.elements()) {
			String name = child.getName();
			if (wrapper.isWritableProperty(name) && String.class.equals(wrapper.getPropertyType(name))) {
				wrapper.setPropertyValue(name, child.getText());
			}
		}
		return target;
	}

	/**
	 * Copies newer's non-null properties into older and returns older; a null newer returns older,
	 * a null older returns newer.
	 */
	public static Object combineObj(Object newer, Object older) {
		if (newer == null) {
			return older;
		}
		if (older == null) {
			return newer;
		}
		BeanWrapper source = new BeanWrapperImpl(newer);
		List<String> nulls = new ArrayList<>();
		for (PropertyDescriptor pd : source.getPropertyDescriptors()) {
			if (pd.getReadMethod() != null && source.getPropertyValue(pd.getName()) == null) {
				nulls.add(pd.getName());
			}
		}
		BeanUtils.copyProperties(newer, older, nulls.toArray(new String[0]));
		return older;
	}

	private static File createTempDir() {
		try {
			return Files.createTempDirectory("melnelor-xml").toFile();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
