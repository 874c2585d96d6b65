/*
 * Shows a file picker dialog in one of three modes: open, save, or path (choosing a directory).
 * openDialog and saveDialog normalize the start path and title before constructing it. The
 * constructor inflates the layout, wires the list click handler, configures views per mode through
 * setupViews, and then shows the dialog; setupViews also loads the first directory through
 * navigateTo. navigateTo fills the shared files array, sorts it and refreshes FileAdapter, whose
 * rows read from the same array. Row clicks enter directories or pick files, and confirmed
 * selections reach the listener before the dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fix.std.R;
import fix.std.appl.FXAapplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public final class FileDialog
{
	public interface FileSelectListener
	{
		void onSelect(File file);
	}

	public enum DialogMode
	{
		path,
		open,
		save
	}

	/**
	 * Only name reorders the list; type and date leave entries in the order listFiles returned
	 * them.
	 */
	public enum SortOrder
	{
		name
		{
			@Override
			public void sort(final GrowableArray<File> files)
			{
				sortByName(files);
			}
		},
		type
		{
			@Override
			public void sort(final GrowableArray<File> files)
			{
			}
		},
		date
		{
			@Override
			public void sort(final GrowableArray<File> files)
			{
			}
		};


		public abstract void sort(final GrowableArray<File> files);
	}

	public final static File ROOT_DIR = new File("/");
	/**
	 * java.io.File drops the trailing separator, so getName() gives "..", which navigateTo uses to
	 * build a parent link inside the current directory.
	 */
	public final static File PARENT_DIR = new File("../");

	public final TextView pathText;
	public final TextView newFileLabel;
	public final EditText newFileName;
	public final ListView fileList;
	public final Button cancelButton;
	public final Button saveButton;

	/**
	 * Filter entries taken from the lower-cased filter string, or OptionList.EMPTY when no filter
	 * was given.
	 */
	public final OptionList filter;
	public final GrowableArray<File> files;
	public final DialogMode mode;
	public final Activity activity;
	public final MessageDialogs.MessageDialog dialog;
	public final String title;
	public final FileSelectListener listener;
	public final FileAdapter adapter;

	/**
	 * Fixed to name order; navigateTo applies it after each listing.
	 */
	public final SortOrder sortOrder = SortOrder.name;

	/**
	 * Reassigned by navigateTo, including its fallback to the root, and read by onConfirm as the
	 * target directory.
	 */
	public File currentDir;


	public static void openDialog(final Activity activity, final String title, final String message,
		File path, final String filter, final FileSelectListener listener)
	{
		// Example: a path naming a file opens on its parent folder; a null path, a file with no
		// parent, or an unreadable directory falls back to the app storage directory.
		if (path == null)
			path = FXAapplication.getStorageDir();

		if (path.isFile())
		{
			path = path.getParentFile();
			if (path == null)
				path = FXAapplication.getStorageDir();
		}

		// Checked after the file-to-parent step, so it is the resolved directory that must be
		// readable.
		if (!path.canRead())
			path = FXAapplication.getStorageDir();

		// When CommonUtils.isEmptyString reports the title empty, the localized open title is used
		// instead.
		final String sTitle = CommonUtils.isEmptyString(title) ?
			StringResources.getString(R.string.FXA_DLG_FILE_OPEN_TIT) : title;

		new FileDialog(activity, listener, DialogMode.open, sTitle, message, path, filter);
	}


	public static void saveDialog(final Activity activity, final String title, final String message,
		File path, final String filter, final FileSelectListener listener)
	{
		// Same path normalization as openDialog; only the mode and the default title differ.
		if (path == null)
			path = FXAapplication.getStorageDir();

		if (path.isFile())
		{
			path = path.getParentFile();
			if (path == null)
				path = FXAapplication.getStorageDir();
		}

		if (!path.canRead())
			path = FXAapplication.getStorageDir();

		final String sTitle = CommonUtils.isEmptyString(title) ?
			StringResources.getString(R.string.FXA_DLG_FILE_SAVE_TIT) : title;

		new FileDialog(activity, listener, DialogMode.save, sTitle, message, path, filter);
	}


	public FileDialog(final Activity activity, final FileSelectListener listener, final DialogMode mode,
		final String title, final String message, final File initialDir, final String filter)
	{
		this.activity = activity;
		this.listener = listener;
		this.title = title;
		this.mode = mode;
		currentDir = initialDir;
		// Lower-cased with Locale.US so that matchesFilter, which lower-cases names the same way,
		// compares independently of the device locale.
		this.filter = filter == null ? OptionList.EMPTY : StringUtil.split(filter.toLowerCase(Locale.US), ",;|");

		files = GrowableArray.create(File.class);
		adapter = new FileAdapter();

		final ThemedDialog.AlertDialogBuilder builder = new ThemedDialog.AlertDialogBuilder(activity);
		builder.setTitle(title);

		// Before Honeycomb, a style attribute decides whether to use an inverse background; the
		// TypedArray is recycled right after it is read.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			final TypedArray attrs = activity.obtainStyledAttributes(R.style.fxa_style_dialog_inverse,
				R.styleable.FXA);
			final boolean invert = attrs.getBoolean(R.styleable.FXA_invertDialogs, false);
			attrs.recycle();

			if (invert)
				builder.setInverseBackground(true);
		}

		if (message != null)
			builder.setMessage(message);

		final View content = activity.getLayoutInflater().inflate(R.layout.fxa_dlg_file, null);
		builder.setView(content);

		pathText = (TextView) content.findViewById(R.id.fxa_dlg_file_mTxtPath);
		newFileLabel = (TextView) content.findViewById(R.id.fxa_dlg_file_mTxtNewFile);
		newFileName = (EditText) content.findViewById(R.id.fxa_dlg_file_mEdtNewFile);
		fileList = (ListView) content.findViewById(R.id.fxa_dlg_file_mList);
		cancelButton = (Button) content.findViewById(R.id.fxa_dlg_file_mBtnCancel);
		saveButton = (Button) content.findViewById(R.id.fxa_dlg_file_mBtnSave);

		fileList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView<?> av, final View v, final int position, final long id)
			{
				onItemSelected(v, position);
			}
		});

		// Must run after the view fields are bound, since it hides views, sets button listeners
		// and triggers the first navigateTo.
		setupViews();

		fileList.setAdapter(adapter);
		// Listeners set earlier reference dialog, which is only assigned here; this works because
		// clicks can arrive only once the dialog is shown.
		dialog = MessageDialogs.showBuiltDialog(builder, null);
	}


	/**
	 * Tests readability by actually opening a stream; any failure is shown to the user and
	 * reported as false.
	 */
	public boolean isReadable(final File file)
	{
		try
		{
			CommonUtils.closeQuietly(new FileInputStream(file));
			return true;
		}
		catch (final Throwable ex)
		{
			MessageDialogs.showException(ex);
			return false;
		}
	}


	public boolean isWritable(final File file)
	{
		try
		{
			final boolean fileExists = file.exists();

			// Opens in append mode so an existing file is not truncated; a file that did not exist
			// before this probe is deleted again.
			CommonUtils.closeQuietly(new FileOutputStream(file, true));

			if (!fileExists)
				file.delete();

			return true;
		}
		catch (final Throwable ex)
		{
			MessageDialogs.showException(ex);
			return false;
		}
	}


	public void navigateTo(File path)
	{
		currentDir = path;
		files.clear();

		File[] dirContents = currentDir.listFiles();

		// currentDir is reassigned as well, so the path label and later confirms use the root.
		if (dirContents == null)	// Unreadable directory: fall back to the root
			dirContents = (currentDir = ROOT_DIR).listFiles();

		pathText.setText(currentDir.getAbsolutePath());

		// Add parent folder link
		if (!currentDir.equals(ROOT_DIR))
			files.add(new File(currentDir, PARENT_DIR.getName()));

		// Add folder contents
		for (final File entry : dirContents)
		{
			if (entry.isHidden())	// Skip hidden files
				continue;

			// Non-hidden directories pass regardless of the filter, so the user can still navigate
			// into them.
			if (entry.isDirectory() || filter.acceptsAll() || matchesFilter(entry.getName()))
				files.add(entry);
		}

		sortOrder.sort(files);
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetInvalidated();
	}


	public boolean matchesFilter(final String filename)
	{
		final String lcFile = filename.toLowerCase(Locale.US);

		// Suffix test against each filter entry; e.g. with entries .txt and .log, Notes.TXT
		// matches because the name was lower-cased first.
		for (int i = 0; i < filter.size(); ++i)
			if (lcFile.endsWith(filter.get(i)))
				return true;

		return false;
	}


	public void onItemSelected(final View row, final int position)
	{
		// Made absolute, then canonical, so the ".." entry resolves to the real parent directory;
		// if canonicalization fails, the absolute path is kept.
		File file = files.get(position).getAbsoluteFile();

		try
		{
			file = file.getCanonicalFile();
		}
		catch (final Throwable ignored)
		{
		}

		if (file.isDirectory())
		{
			if (!file.canRead())
			{
				MessageDialogs.showErrorText(activity.getString(R.string.FXA_DLG_FILE_ERR_READ_DIR,
					file.getName()));
				return;
			}

			navigateTo(file);
		}
		else
		{
			// In path mode a file click does nothing; in save mode it only copies the name into
			// the edit box for confirmation.
			switch (mode)
			{
				case path:
					break;
				case open:
					selectFile(file);
					break;
				case save:
					newFileName.setText(file.getName());
					break;
			}
		}
	}


	/**
	 * Runs from the confirm button; in open mode setupViews hides that button, and this method
	 * does nothing for it.
	 */
	public void onConfirm()
	{
		switch (mode)
		{
			case path:
				selectDirectory(currentDir);
				break;
			case open:
				break;
			case save:

				if (newFileName.getText().length() <= 0)
					return;

				String sFile = newFileName.getText().toString();

				// Appends filter.defaultExtension(), adding a leading dot when missing: a typed
				// name notes with extension txt or .txt becomes notes.txt.
				if (!matchesFilter(sFile) && !filter.acceptsAll())
				{
					final String ext = filter.defaultExtension();
					sFile += ((ext.charAt(0) != '.') ? "." + ext : ext);
					newFileName.setText(sFile);
				}

				// The new file is placed in the current directory; the edit box was updated above
				// so the user sees any appended extension.
				selectFile(new File(currentDir, sFile));
				break;
		}
	}


	public void selectDirectory(final File file)
	{
		if (!file.isDirectory())
			return;

		listener.onSelect(file);
		dialog.dismiss();
	}


	/**
	 * In save mode the target must pass the write probe; a new file is accepted at once, and an
	 * existing one only after the overwrite prompt. The other modes require the read probe.
	 */
	public void selectFile(final File file)
	{
		if (mode == DialogMode.save)
		{
			if (!isWritable(file))
				return;

			if (!file.exists())
			{
				listener.onSelect(file);
				dialog.dismiss();
				return;
			}

			final String overwriteMsg = activity.getString(R.string.FXA_DLG_FILE_MSG_OVWRT, file.getName());

			MessageDialogs.showMessageDialog(title, overwriteMsg, new DialogHelper(DialogHelper.DialogMode.yesNo)
			{
				@Override
				public void onDismiss()
				{
					// Do nothing
				}


				// This override reports the file and closes the file dialog; the onDismiss
				// override does nothing, so the file dialog stays open.
				@Override
				public void onBeforeItem()
				{
					listener.onSelect(file);
					dialog.dismiss();
				}
			});
		}
		else
		{
			if (!isReadable(file))
				return;

			listener.onSelect(file);
			dialog.dismiss();
		}
	}


	/**
	 * Save mode keeps every view; open mode hides the name field and the confirm button; path mode
	 * hides the name field and relabels confirm as open.
	 */
	public void setupViews()
	{
		switch (mode)
		{
			case save:
				break;
			case open:
				newFileLabel.setVisibility(View.GONE);
				newFileName.setVisibility(View.GONE);
				saveButton.setVisibility(View.GONE);
				break;
			case path:
				newFileLabel.setVisibility(View.GONE);
				newFileName.setVisibility(View.GONE);
				saveButton.setText(R.string.FXA_DLG_FILE_BTN_OPEN);
				break;
		}

		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				onConfirm();
			}
		});

		// Loads the initial directory last, after the listeners have been set.
		navigateTo(currentDir);
	}


	/**
	 * Orders directories before files, then by name ignoring case; e.g. a folder named zeta comes
	 * before a file named alpha.txt.
	 */
	public static void sortByName(final GrowableArray<File> fileArray)
	{
		final Comparator<File> comp = new Comparator<File>()
		{
			@Override
			public int compare(final File file1, final File file2)
			{
				final boolean isDir1 = file1.isDirectory();
				final boolean isDir2 = file2.isDirectory();

				// Directories first
				if (isDir1 != isDir2)
					return isDir1 ? -1 : 1;

				return file1.getName().compareToIgnoreCase(file2.getName());
			}
		};

		Arrays.sort(fileArray.trimToSize().getArray(), comp);
	}


	public final class FileRowHolder
	{
		public final ImageView icon;
		public final TextView label;


		public FileRowHolder(final View rowBase)
		{
			icon = (ImageView) rowBase.findViewById(R.id.fxa_dlg_file_mRowIcon);
			label = (TextView) rowBase.findViewById(R.id.fxa_dlg_file_mRowText);
		}


		/**
		 * Reads from the shared files array, so the position must be valid for the current
		 * listing.
		 */
		public void bind(final int position)
		{
			final File file = files.get(position);
			label.setText(file.getName());
			icon.setImageResource(file.isDirectory() ? R.drawable.fxa_icn_sys_folder : R.drawable.fxa_icn_sys_file);
		}
	}


	public final class FileAdapter extends BaseAdapter
	{
		@Override
		public File getItem(final int position)
		{
			return files.get(position);
		}


		@Override
		public int getCount()
		{
			return files.size();
		}


		@Override
		public long getItemId(final int position)
		{
			// Rows are identified by position only; every id is 0.
			return 0;
		}


		@Override
		public View getView(final int position, View row, final ViewGroup parent)
		{
			FileRowHolder holder;

			// Row recycling: a row is inflated and its holder stored as the tag only when no
			// reusable view is passed in.
			if (row == null)
			{
				row = activity.getLayoutInflater().inflate(R.layout.fxa_dlg_file_row, null);
				holder = new FileRowHolder(row);
				row.setTag(holder);
			}
			else
				holder = (FileRowHolder) row.getTag();

			holder.bind(position);
			return row;
		}
	}
}
